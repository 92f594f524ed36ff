package tracing

/** Records named values (trace counters) under a tag. */
interface EventRecorder {
    fun tag(): String?

    fun record(name: String, value: Long)
}
