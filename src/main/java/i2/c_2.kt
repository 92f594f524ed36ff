package i2

/** Closeable helpers. */
object c_2 {
    /** Closes [closeable], rethrowing a checked failure as a RuntimeException. */
    @JvmStatic
    fun a(closeable: AutoCloseable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
