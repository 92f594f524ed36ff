package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the player in [playerState] in step with [videoPlayer]: every change of its Boolean value
 * becomes the player's playWhenReady (see PlayWhenReadyCollector, mode 0).
 */
class PlayerSyncEffect(
    val videoPlayer: State<*>,
    val playerState: MutableState<*>,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { videoPlayer.value as Boolean }.collect(
            PlayWhenReadyCollector(playerState, 0) as kotlinx.coroutines.flow.FlowCollector<Boolean>
        )
    }
}
