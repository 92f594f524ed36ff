package common

import android.os.Handler

/**
 * Delivers video events to [listener] on [handler]'s thread; without a handler nothing is
 * delivered.
 */
class EventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: VideoEventListener?) {
    /** Receives video events. */
    fun interface VideoEventListener {
        fun onRenderedFirstFrame(output: Any?, renderTimeMs: Long)
    }
}
