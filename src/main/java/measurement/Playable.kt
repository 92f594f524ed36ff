package measurement

import analytics.AnalyticsCollector
import android.content.Context
import config.DrmSessionManager

/** What a measurement component reads from the service container: its context and the other components. */
interface Playable {
    fun getAudioRenderer(): AudioRenderer

    fun getAnalyticsCollector(): AnalyticsCollector

    fun getContext(): Context

    fun getMediaSourceFactory(): DrmSessionManager

    fun getVideoRenderer(): Logger2
}
