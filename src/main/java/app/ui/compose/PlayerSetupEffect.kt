package app.ui.compose

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The effect that prepares the player when the video changes: builds a player for [uri] into
 * [playerState] with the clip from [startPosition] to [clipEndMs] (no clip when clipEndMs is 0),
 * lets it play when [videoPlayer] says so and starts it at once when [playWhenReady] is set.
 * [listenerHolder], when given, turns true once the first frame is drawn.
 */
class PlayerSetupEffect(
    val uri: Uri,
    val videoPlayer: State<*>,
    val context: Context,
    val playWhenReady: Boolean,
    val listenerHolder: MutableState<Boolean>?,
    val playerState: MutableState<ExoPlayer?>,
    val startPosition: Long,
    val clipEndMs: Long,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        scope.VideoPlayerEffect(
            uri, videoPlayer as State<Boolean>, context, playWhenReady, listenerHolder, playerState, clipEndMs, startPosition
        )
    }
}
