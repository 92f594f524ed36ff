@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package results

/** Checks on the raw results a coroutine state machine is resumed with. */
object ResultChecks {
    /** Rethrows the exception of a failed result; a successful value passes. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }
}
