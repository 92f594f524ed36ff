/*
 * Logs player events under one tag: state changes with the playback position, play/pause flips,
 * and errors with their stack trace.
 */
package analytics

import android.util.Log
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener

/**
 * Logs what the music player does: its state changes, whether it plays, and errors.
 */
class PlayerAnalyticsListener : AnalyticsListener {

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        // Known state constants become readable names; any other code is logged as its number.
        val name = when (state) {
            Player.STATE_IDLE -> "IDLE"
            Player.STATE_BUFFERING -> "BUFFERING"
            Player.STATE_READY -> "READY"
            Player.STATE_ENDED -> "ENDED"
            else -> state.toString()
        }
        Log.d(TAG, "state $name at ${eventTime.currentPlaybackPositionMs} ms")
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        Log.d(TAG, "playing $isPlaying")
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        // Passing the exception logs its stack trace after the error code name.
        Log.e(TAG, "player error ${error.errorCodeName}", error)
    }

    private companion object {
        const val TAG = "MusicPlayer"
    }
}
