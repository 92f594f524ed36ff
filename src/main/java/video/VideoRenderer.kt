package video

import common.EventDispatcher

/** The state of a video renderer that its frame listener updates. */
class VideoRenderer(@JvmField val eventDispatcher: EventDispatcher) {
    @JvmField
    var surface: Any? = null

    @JvmField
    var renderedFirstFrame: Boolean = false

    /** An error to throw on the renderer's next step. */
    @JvmField
    var pendingError: Exception? = null

    var droppedFrames: Int = 0
        private set
    var skippedFrames: Int = 0
        private set

    /** Counts [skipped] and [dropped] frames. */
    fun updateCounters(skipped: Int, dropped: Int) {
        skippedFrames += skipped
        droppedFrames += dropped
    }

    fun createRendererException(error: Throwable, format: Any?, isRecoverable: Boolean, errorCode: Int): Exception =
        RendererException(error, format, isRecoverable, errorCode)

    /** A renderer failure with the format it rendered and its error code. */
    class RendererException(
        cause: Throwable,
        @JvmField val format: Any?,
        @JvmField val isRecoverable: Boolean,
        @JvmField val errorCode: Int,
    ) : Exception("Renderer error $errorCode", cause)
}
