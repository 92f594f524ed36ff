/*
 * Builds an ExoPlayer with its own load control, stores it in playerHolder, and loads one media
 * item for uri with optional clipping. It then applies playWhenReady, prepares, and calls play()
 * only when releaseOnExit is true. Each step rereads playerHolder.value, so it acts on whatever
 * player the holder has at that moment.
 */
package app.ui.compose

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.upstream.DefaultAllocator
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import G4.l

suspend fun CoroutineScope.VideoPlayerEffect(
    uri: Uri?,
    playWhenReady: Y.U0_2<Boolean>,
    context: Context,
    releaseOnExit: Boolean,
    listenerHolder: Y.Z_2<Boolean>?,
    playerHolder: Y.Z_2<ExoPlayer?>,
    clipEndMs: Long,
    clipStartMs: Long
) {
    // A null uri is logged as the text null here and leaves the media item below without a URI.
    val uriString = uri.toString()
    Log.d("VideoPlayer", "VideoPlayer: LaunchedEffect init  " + uriString + " " + playWhenReady)
    // The player's library internals (builder fields, the player's constructor) are reached
    // through media3's public builders: a load control on its own allocator that buffers up to
    // 5,000,000 bytes.
    val allocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
    val loadControl = DefaultLoadControl.Builder().setAllocator(allocator).setTargetBufferBytes(5000000).build()
    val exoPlayer = ExoPlayer.Builder(context).setLoadControl(loadControl).build()
    // REPEAT_MODE_ONE makes the player restart the current item when it ends, so the media loops.
    exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
    if (listenerHolder != null) {
        val listener = SetTrueAction(listenerHolder)
        exoPlayer.addListener(listener)
    }
    playerHolder.value = exoPlayer
    val currentPlayer = playerHolder.value as ExoPlayer?
    if (currentPlayer != null) {
        // When clipEndMs is 0 or negative the builder stays at its defaults and clipStartMs is
        // ignored too, so start 2000 with end 0 plays the whole item.
        val clippingBuilder = MediaItem.ClippingConfiguration.Builder()
        // Clipping is only applied when an end position is given
        if (clipEndMs > 0L) {
            // The start must be non-negative, and the end non-negative or C.TIME_END_OF_SOURCE.
            clippingBuilder.setStartPositionMs(clipStartMs)
            clippingBuilder.setEndPositionMs(clipEndMs)
        }
        val itemBuilder = MediaItem.Builder().setMediaId("").setClippingConfiguration(clippingBuilder.build())
        if (uri != null) {
            itemBuilder.setUri(uri)
        }
        val mediaItem = itemBuilder.build()
        currentPlayer.setMediaItems(Collections.singletonList(mediaItem))
    }
    val currentPlayer2 = playerHolder.value as ExoPlayer?
    if (currentPlayer2 != null) {
        // playWhenReady is read once here, and later changes to that state are not applied by this
        // function.
        currentPlayer2.playWhenReady = playWhenReady.value
    }
    val currentPlayer3 = playerHolder.value as ExoPlayer?
    if (currentPlayer3 != null) {
        // prepare() comes after the item and playWhenReady are set, so preparation works on the
        // chosen media.
        currentPlayer3.prepare()
    }
    if (releaseOnExit) {
        val currentPlayer4 = playerHolder.value as ExoPlayer?
        if (currentPlayer4 != null) {
            currentPlayer4.play()
        }
    }
}
