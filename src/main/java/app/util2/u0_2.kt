package app.util2

/**
 * Static helpers that R8 merged into one class: the result check of a resumed coroutine and the
 * records that the billing connection hands to its logger.
 */
object u0_2 {

    /**
     * Rethrows the failure that a coroutine was resumed with; any other result passes (the
     * result-check at the top of a state machine).
     */
    @JvmStatic
    fun E(result: Any?) {
        Result.success(result).exceptionOrNull()?.let { throw it }
    }

    /** The log record of a billing API call ([apiCall]) that succeeded. */
    @JvmStatic
    fun H(apiCall: Int): ApiSuccess = ApiSuccess(apiCall)

    /**
     * The log record of a billing API call ([apiCall]) that failed with [reason], together with
     * the billing result handed to the caller.
     */
    @JvmStatic
    fun G(reason: Int, apiCall: Int, billingResult: Any?): ApiFailure = ApiFailure(reason, apiCall, billingResult)

    /** A billing API call that succeeded. */
    data class ApiSuccess(val apiCall: Int)

    /** A billing API call that failed with [reason]. */
    data class ApiFailure(val reason: Int, val apiCall: Int, val billingResult: Any?)
}
