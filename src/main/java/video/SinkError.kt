package video

/** An error of the video sink while it rendered [format]. */
class SinkError(cause: Throwable?, @JvmField val format: Any?) : Exception(cause)
