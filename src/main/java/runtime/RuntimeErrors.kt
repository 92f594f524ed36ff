@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

/** The Compose runtime's internal error report (composeRuntimeError), for code that builds its message itself. */
object RuntimeErrors {
    /** Throws the runtime's IllegalStateException for [message]; never returns. */
    @JvmStatic
    fun fail(message: String): Nothing = androidx.compose.runtime.composeRuntimeError(message)
}
