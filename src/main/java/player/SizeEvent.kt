package player

import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet

/** Tells a player listener the new video size. */
class SizeEvent(private val size: VideoSize) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) {
        listener.onVideoSizeChanged(size)
    }
}
