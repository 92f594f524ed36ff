@file:JvmName("a_2Player")

package G4

import androidx.media3.common.MediaItem
import androidx.media3.common.Player


/** Whether playback proceeds when ready (playWhenReady), under R8's name. */
fun Player.l0(): Boolean = playWhenReady

/** Sets whether playback proceeds when ready (playWhenReady), under R8's name. */
fun Player.i(playWhenReady: Boolean) {
    this.playWhenReady = playWhenReady
}

/** Replaces the playlist with [mediaItem] (setMediaItem), under R8's name. */
fun Player.l(mediaItem: MediaItem) {
    setMediaItem(mediaItem)
}
