package errors

/** Receives failures that a job cannot handle itself. */
fun interface ErrorSink {
    fun report(throwable: Throwable)
}
