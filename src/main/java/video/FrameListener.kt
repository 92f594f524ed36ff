package video

/** Told about the frames that the video sink renders. */
interface FrameListener {
    fun onRenderReady()

    fun onFrameDropped()

    fun onSinkError(error: SinkError)

    fun onDelta(value: Float, time: Long)
}
