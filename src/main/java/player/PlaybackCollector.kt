/*
 * Builds analytics event times and delivers events to analytics listeners. eventTimeFor chooses
 * the timeline and window an event concerns: the period's own timeline from queueTracker when it
 * is known, otherwise the player's current item. eventTime then turns that choice into an
 * EventTime. send stores the time under the event's flag before dispatching, because the listener
 * set's callback reads eventTimes when it builds each onEvents call.
 */
package player

import android.os.Looper
import android.util.SparseArray
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import queue.PeriodQueue
import androidx.media3.exoplayer.source.MediaSource

/**
 * Collects the player's events for its analytics listeners (media3's DefaultAnalyticsCollector):
 * stamps each with the time and position it is about and sends it to every listener.
 */
class PlaybackCollector(val player: Player, looper: Looper, private val clock: Clock = Clock.DEFAULT) {
    /**
     * Its timelines map and current period feed every event time, so it must be updated before
     * events about queued periods are sent.
     */
    val queueTracker = PeriodQueue()
    /**
     * Scratch window reused by eventTime to avoid allocating one per event.
     */
    private val window = Timeline.Window()
    /**
     * Latest event time per event flag; a second send with the same flag replaces the earlier
     * time.
     */
    private val eventTimes = SparseArray<AnalyticsListener.EventTime>()
    val listeners: ListenerSet<AnalyticsListener> = ListenerSet(looper, clock) { listener, flags ->
        listener.onEvents(player, AnalyticsListener.Events(flags, eventTimes))
    }

    /** The time of an event about media period [periodId] (or about the current item, for null). */
    fun eventTimeFor(periodId: MediaSource.MediaPeriodId?): AnalyticsListener.EventTime {
        // A period missing from the tracker's map is treated like a null id, so the event falls
        // back to the current item.
        val known = if (periodId == null) null else queueTracker.timelines[periodId]
        if (periodId == null || known == null) {
            val windowIndex = player.currentMediaItemIndex
            val timeline = player.currentTimeline
            // An index past the current timeline's window count can occur while the timeline
            // changes; Timeline.EMPTY then makes the position 0 and drops any period id.
            return eventTime(if (windowIndex < timeline.windowCount) timeline else Timeline.EMPTY, windowIndex, null)
        }
        // The period's window index is looked up in the timeline it was recorded with, using the
        // tracker's shared Period as scratch.
        return eventTime(known, known.getPeriodByUid(periodId.periodUid, queueTracker.period).windowIndex, periodId)
    }

    private fun eventTime(timeline: Timeline, windowIndex: Int, periodId: MediaSource.MediaPeriodId?): AnalyticsListener.EventTime {
        // A period id has no meaning on an empty timeline, so it is dropped.
        val id = if (timeline.isEmpty) null else periodId
        val inCurrent = timeline == player.currentTimeline && windowIndex == player.currentMediaItemIndex
        val positionMs = when {
            // An ad gets the live position only if it is exactly the ad now playing (same group
            // and index); any other ad reports 0.
            id != null && id.isAd -> if (inCurrent && player.currentAdGroupIndex == id.adGroupIndex &&
                player.currentAdIndexInAdGroup == id.adIndexInAdGroup) player.currentPosition else 0L
            // Content in the player's current window uses the content position, which excludes
            // time spent in ads.
            inCurrent -> player.contentPosition
            timeline.isEmpty -> 0L
            else -> timeline.getWindow(windowIndex, window).defaultPositionMs
        }
        // Carries both the event's own timeline, window, period and position and the player's
        // current ones, stamped with the clock's elapsed realtime.
        return AnalyticsListener.EventTime(
            clock.elapsedRealtime(), timeline, windowIndex, id, positionMs,
            player.currentTimeline, player.currentMediaItemIndex, queueTracker.current,
            player.currentPosition, player.totalBufferedDuration,
        )
    }

    /** Sends [event] (of AnalyticsListener's [eventFlag]) at [eventTime] to every listener. */
    fun send(eventTime: AnalyticsListener.EventTime, eventFlag: Int, event: ListenerSet.Event<AnalyticsListener>) {
        // Stored first because sendEvent's flush calls the listener-set callback, which reads
        // eventTimes by flag.
        eventTimes.put(eventFlag, eventTime)
        listeners.sendEvent(eventFlag, event)
    }
}
