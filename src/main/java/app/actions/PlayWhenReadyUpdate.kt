package app.actions

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

/**
 * Pushes [playWhenReady] to the player held in [playerState] (nothing happens while there is no
 * player yet). [kind] is always 1.
 */
class PlayWhenReadyUpdate(
    val kind: Int,
    val playerState: MutableState<ExoPlayer?>,
    val playWhenReady: Boolean,
) : () -> Unit {
    override fun invoke() {
        playerState.value?.playWhenReady = playWhenReady
    }
}
