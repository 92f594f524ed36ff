/*
 * Builds the video view for a composable host on each call: the argument is ignored, and a fresh
 * view is inflated, recorded in playerViewState, configured and returned.
 */
package app.ui.compose

import android.content.Context
import android.view.LayoutInflater
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.garlero.sidebyside.R
import functions.Callback1
import androidx.compose.runtime.MutableState
// Inflates a PlayerView, stores it in the state and attaches the shared player with the controller hidden.
class PlayerViewFactory(
    @JvmField val context: Context,
    @JvmField val resizeMode: Int,
    @JvmField val playerViewState: MutableState<Any?>,
    @JvmField val exoPlayerState: MutableState<Any?>
) : Callback1 {
    override fun invoke(p1: Any?): Any? {
        val inflated = LayoutInflater.from(context).inflate(R.layout.texture_player_view, null, false) as PlayerView
        playerViewState.value = inflated
        inflated.setResizeMode(resizeMode)
        // The player is read from exoPlayerState when the view is created and may be null.
        inflated.setPlayer(exoPlayerState.value as ExoPlayer?)
        inflated.setUseController(false)
        return inflated
    }
}
