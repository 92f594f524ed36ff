package app.render

import kotlin.properties.Delegates
import render.ClipState
import render.RenderClip

class ClipTimeline {
    // changes queued per clip id, applied (and cleared) before the next frame
    var clipMap = HashMap<String, List<ClipState>>()
    // clips in the order they were added; [clips] holds them sorted by layer
    val clipList = ArrayList<ClipWrapper>()

    /**
     * Listeners fire only on an actual change, so recalculating with unchanged clips notifies
     * nobody.
     */
    var _duration: Long by Delegates.observable(0L) { _, oldDuration, newDuration ->
        if (oldDuration != newDuration) {
            listeners.forEach { it(newDuration) }
        }
    }
        private set
    var clips: List<ClipWrapper> = emptyList()

    // listeners notified when the duration changes
    private val listeners = mutableListOf<(Long) -> Unit>()

    /**
     * Rebuilds clips from clipList sorted by layer; an empty list gives duration 0.
     */
    fun recalculateDuration() {
        val sorted = clipList.sortedBy { it.layer }
        clips = sorted

        // the longest clip gives the total duration
        val newDuration = (sorted.maxOfOrNull { it.clip.duration } ?: 0L).toLong()
        _duration = newDuration
    }

    fun forEachClip(action: (RenderClip, String) -> Unit) {
        for (wrapper in clips) {
            action(wrapper.clip, wrapper.id)
        }
    }
}
