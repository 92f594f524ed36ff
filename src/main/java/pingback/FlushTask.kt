package pingback

import render3.SessionRenderer

/** Flushes the collector: kind 0 its queued events, any other kind its open sessions. */
class FlushTask(private val collector: SessionRenderer, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            SessionRenderer.flushEvents(collector)
        } else {
            SessionRenderer.flushSessions(collector)
        }
    }
}
