package render

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A stage of video frame processing: the presentation times of the frames it holds, and the
 * [queue] its work runs on.
 */
class Stage(val queue: WorkQueue) {
    val pendingFrames = ConcurrentLinkedQueue<Long>()

    /** Drops the frames the stage holds (before a seek, for example). */
    fun flush() {
        pendingFrames.clear()
    }
}
