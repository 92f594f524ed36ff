package queue

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import com.google.common.collect.ImmutableList
import androidx.media3.exoplayer.source.MediaSource
/**
 * The analytics collector's view of the player's media period queue (media3's
 * DefaultAnalyticsCollector.MediaPeriodQueueTracker): the queued periods, the playing and the
 * reading one, the one the player is at, and the timeline each of them belongs to.
 */
class PeriodQueue {
    var periods: ImmutableList<Any?> = ImmutableList.of()
    var playing: MediaSource.MediaPeriodId? = null
    var reading: MediaSource.MediaPeriodId? = null
    var current: MediaSource.MediaPeriodId? = null
    val period = Timeline.Period()

    /** The timeline of each known media period. */
    var timelines: Map<MediaSource.MediaPeriodId, Timeline> = emptyMap()
        private set

    /** Records which timeline each known period belongs to, preferring [timeline]. */
    fun update(timeline: Timeline) {
        val known = LinkedHashMap<MediaSource.MediaPeriodId, Timeline>()
        fun add(id: MediaSource.MediaPeriodId?) {
            if (id == null) return
            if (timeline.getIndexOfPeriod(id.periodUid) != C.INDEX_UNSET) {
                known[id] = timeline
            } else {
                timelines[id]?.let { known[id] = it }
            }
        }
        if (periods.isEmpty()) {
            add(playing)
            if (reading != playing) add(reading)
            if (current != playing && current != reading) add(current)
        } else {
            for (id in periods) add(id as MediaSource.MediaPeriodId)
            if (!periods.contains(current)) add(current)
        }
        timelines = known
    }

    companion object {
        /**
         * The period of [periods] (or [playing], when the queue is empty) that the player is at
         * now: the same period uid and, for ads, the same ad group and index; for content, the
         * same next ad group.
         */
        @JvmStatic
        fun resolveCurrent(player: Player, periods: ImmutableList<Any?>?, playing: MediaSource.MediaPeriodId?, period: Timeline.Period?): MediaSource.MediaPeriodId? {
            val timeline = player.currentTimeline
            val periodIndex = player.currentPeriodIndex
            val periodUid = if (timeline.isEmpty) null else timeline.getUidOfPeriod(periodIndex)
            val nextAdGroup = if (player.isPlayingAd || timeline.isEmpty) {
                C.INDEX_UNSET
            } else {
                val p = timeline.getPeriod(periodIndex, period ?: Timeline.Period())
                p.getAdGroupIndexAfterPositionUs(Util.msToUs(player.currentPosition) - p.positionInWindowUs)
            }
            fun matches(id: MediaSource.MediaPeriodId): Boolean {
                if (id.periodUid != periodUid) return false
                return if (player.isPlayingAd) {
                    id.adGroupIndex == player.currentAdGroupIndex && id.adIndexInAdGroup == player.currentAdIndexInAdGroup
                } else {
                    id.adGroupIndex == C.INDEX_UNSET && id.nextAdGroupIndex == nextAdGroup
                }
            }
            periods?.forEach { if (matches(it as MediaSource.MediaPeriodId)) return it }
            if ((periods == null || periods.isEmpty()) && playing != null && matches(playing)) return playing
            return null
        }
    }
}
