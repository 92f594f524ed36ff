package billing

/** The outcome of a billing request: its response code and message. */
class Statuses private constructor(val responseCode: Int, val debugMessage: String) {
    override fun toString(): String = "Statuses($responseCode, $debugMessage)"

    companion object {
        /** The billing service failed internally (response code 6, ERROR). */
        @JvmField
        val INTERNAL_ERROR = Statuses(6, "An internal error occurred.")

        /** The log record of a request that ended with [result]: why ([reason]) and which [operation]. */
        @JvmStatic
        fun logPayload(reason: Int, operation: Int, result: Statuses): String =
            "reason=$reason operation=$operation response=${result.responseCode} ${result.debugMessage}"
    }
}
