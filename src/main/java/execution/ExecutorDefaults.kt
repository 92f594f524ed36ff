package execution

/** Defaults of the request scheduler: the buffer size of its queues (system property first). */
object ExecutorDefaults {
    @JvmStatic
    val bufferSize: Int = Integer.getInteger("rx3.buffer-size", 128).coerceAtLeast(1)
}
