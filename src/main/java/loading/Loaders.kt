package loading

/** Loader constants. */
object Loaders {
    /** Do not retry; the error is final. */
    @JvmField
    val noRetry: RetryAction = RetryAction(false, -9223372036854775807L)
}
