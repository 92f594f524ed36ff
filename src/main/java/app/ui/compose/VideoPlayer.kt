/*
 * Shows a video in a PlayerView through AndroidView. VideoFromResource turns a resource id into an
 * android.resource Uri and delegates to VideoPlayer. VideoPlayer keeps one ExoPlayer holder in
 * remembered state and passes that same object to several consumers: the setup and sync effects,
 * the playWhenReady side effect, the lifecycle observer, and the view's factory and update
 * callbacks.
 */
package app.ui.compose

import runtime.StateDelegate
import android.content.ContentResolver
import android.net.Uri
import android.util.Log
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.actions.PlayWhenReadyUpdate
import app.sheet.LocalValueFactory
import kotlinx.coroutines.CoroutineScope
import android.content.Context

/**
 * Because the local is static, providing a new value recomposes the whole provided subtree rather
 * than only the places that read it.
 */
val videoPlayerLocal = staticCompositionLocalOf<Any?>(LocalValueFactory(5))

@Composable
fun VideoFromResource(
     modifier: Modifier,
     lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
     videoResId: Int,
     videoPlayer: StateDelegate,
     playWhenReady: Boolean,
     resizeMode: Int,
) {
    // The Uri is rebuilt only when videoResId changes. Its path is the decimal id, so 7 gives the
    // path "7".
    val videoUri = remember(videoResId) {
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .path("$videoResId")
            .build()
    }

    // startPosition, clipEndMs and playerState keep their defaults of 0, 0 and null.
    VideoPlayer(
        modifier = modifier,
        lifecycleOwner = lifecycleOwner,
        videoUri = videoUri,
        videoPlayer = videoPlayer,
        playWhenReady = playWhenReady,
        resizeMode = resizeMode,
    )

}

@Suppress("UNCHECKED_CAST")
@Composable
fun VideoPlayer(
        modifier: Modifier,
        lifecycleOwner: LifecycleOwner,
        videoUri: Uri,
        videoPlayer: StateDelegate,
        playWhenReady: Boolean,
        startPosition: Long = 0L,
        clipEndMs: Long = 0L,
        resizeMode: Int,
        playerState: MutableState<*>? = null,
) {
    val TAG = "VideoPlayer"

    // This runs on every composition of VideoPlayer, not only when the uri changes.
    Log.d(TAG, "VideoPlayer: uri $videoUri")
    val context = LocalContext.current
    val localPlayer = videoPlayerLocal.current
    val progressColor = MaterialTheme.colorScheme.primary

    // The holder starts as null. The setup LaunchedEffect below is keyed only on videoUri, so a
    // change to playWhenReady, startPosition or clipEndMs alone does not restart it.
    val exoPlayerState = remember { mutableStateOf<ExoPlayer?>(null) }

    // подготовка плеера при смене uri
    LaunchedEffect(
        videoUri,
        PlayerSetupEffect(videoUri, videoPlayer, context, playWhenReady, null, exoPlayerState, startPosition, clipEndMs, null)
            as suspend CoroutineScope.() -> Unit
    )

    // Keyed on Unit, this effect starts once when VideoPlayer enters composition.
    LaunchedEffect(Unit, remember(videoPlayer) { PlayerSyncEffect(videoPlayer, exoPlayerState, null) } as suspend CoroutineScope.() -> Unit)

    // SideEffect runs after every successful composition, and the update object is recreated only
    // when playWhenReady changes.
    SideEffect(remember(playWhenReady) { PlayWhenReadyUpdate(1, exoPlayerState, playWhenReady) })

    // наблюдатель жизненного цикла, снимается при уходе из композиции
    DisposableEffect(
        lifecycleOwner,
        ChooseMediaLambda(lifecycleOwner, videoPlayer, exoPlayerState, videoUri, 1)
            as DisposableEffectScope.() -> DisposableEffectResult
    )

    // The factory and the update callback receive this same holder.
    val playerView = remember { mutableStateOf<PlayerView?>(null) }

    // The factory runs when the view is created, and update runs after it and again on
    // recompositions, using the remembered UiCallbackLambda.
    AndroidView(
        factory = PlayerViewFactory(context, resizeMode, playerView as MutableState<Any?>, exoPlayerState as MutableState<Any?>)
            as (Context) -> PlayerView,
        modifier = modifier,
        update = remember { UiCallbackLambda(playerView, exoPlayerState, 1) } as (PlayerView) -> Unit,
    )
}
