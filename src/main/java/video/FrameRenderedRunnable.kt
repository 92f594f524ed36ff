package video

import common.EventDispatcher

/** Delivers "first frame rendered to [surface] at [renderTimeMs]" to the dispatcher's listener. */
class FrameRenderedRunnable(
    @JvmField val dispatcher: EventDispatcher,
    @JvmField val surface: Any?,
    @JvmField val renderTimeMs: Long,
) : Runnable {
    override fun run() {
        dispatcher.listener?.onRenderedFirstFrame(surface, renderTimeMs)
    }
}
