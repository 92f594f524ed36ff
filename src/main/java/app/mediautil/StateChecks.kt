package app.mediautil

/** State preconditions of the media code. */
object StateChecks {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}
