package callbacks

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener

/** An analytics event at [time], by kind: 9 tells that video was disabled, with its decoder counters. */
class EventCall(private val time: AnalyticsListener.EventTime, private val value: Any?, private val kind: Int) :
    ListenerSet.Event<AnalyticsListener> {
    override fun invoke(listener: AnalyticsListener) {
        when (kind) {
            9 -> listener.onVideoDisabled(time, value as DecoderCounters)
            else -> throw IllegalArgumentException("EventCall kind $kind")
        }
    }
}
