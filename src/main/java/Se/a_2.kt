@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Se

import kotlin.coroutines.CoroutineContext

/** R8 holder of kotlinx.coroutines.internal.ThreadContextKt (internal functions). */
object a_2 {

    /** updateThreadContext(context, countOrElement): installs the context's thread elements, returns the old state. */
    @JvmStatic
    fun n(context: CoroutineContext, countOrElement: Any?): Any? =
        kotlinx.coroutines.internal.updateThreadContext(context, countOrElement)

    /** restoreThreadContext(context, oldState) */
    @JvmStatic
    fun h(context: CoroutineContext, oldState: Any?) =
        kotlinx.coroutines.internal.restoreThreadContext(context, oldState)
}
