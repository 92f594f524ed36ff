package y4

/** The billing results that the connection reports: [h] success, [a] billing unavailable. */
object s_2 {
    @JvmField
    val h: Result = Result(0, "")

    @JvmField
    val a: Result = Result(3, "Billing service unavailable on device.")

    /** A billing response code with its debug message. */
    data class Result(val responseCode: Int, val debugMessage: String)
}
