@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package controls

import kotlin.throwOnFailure

/** Invented holder of the control panel helpers. */
object ControlPanels {
    /** kotlin's Result.throwOnFailure() on a coroutine's resumed result: rethrows a failure. */
    @JvmStatic
    fun throwOnFailure(result: Any?) = result.throwOnFailure()
}
