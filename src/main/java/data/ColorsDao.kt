package data

/** Told the outcome of a GIF service call: its result, or the error that ended it. */
fun interface ColorsDao {
    fun reportError(result: Any?, error: Throwable?)
}
