package app.cacheutil

/** State preconditions of the disk cache. */
object CacheChecks {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}
