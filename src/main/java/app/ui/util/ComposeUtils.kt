@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.util

/** Compose runtime helpers for the restart lambdas. */
object ComposeUtils {
    /** updateChangedFlags(flags): the flags a restarted call passes on. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
