package app.focus

/** Receives the errors of a background operation. */
fun interface ErrorSink {
    fun report(error: Throwable)
}
