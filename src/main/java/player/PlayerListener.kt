package player

import android.view.Surface
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.ExoPlayer

/**
 * The player's own listener to its renderers and views (media3's ExoPlayerImpl.ComponentListener):
 * [player] is the player that it updates.
 */
class PlayerListener(val player: Host) {
    /** The player as its listener sees it: its video size, its listeners and its analytics. */
    class Host(private val exoPlayer: ExoPlayer, val collector: PlaybackCollector) {
        var sizeInfo: VideoSize = VideoSize.UNKNOWN

        val events = Events(
            ListenerSet(exoPlayer.applicationLooper, Clock.DEFAULT) { listener, flags ->
                listener.onEvents(exoPlayer, Player.Events(flags))
            },
        )

        /** Makes [surface] the player's video output. */
        fun setSurface(surface: Surface?) {
            exoPlayer.setVideoSurface(surface)
        }
    }

    /** The player's listeners. */
    class Events(val listeners: ListenerSet<Player.Listener>) {
        /** Sends [event] (of Player's [eventFlag]) to every listener. */
        fun send(eventFlag: Int, event: ListenerSet.Event<Player.Listener>) {
            listeners.sendEvent(eventFlag, event)
        }
    }
}
