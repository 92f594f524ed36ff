package app.ui.compose

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import java.util.Collections
import kotlinx.coroutines.CoroutineScope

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
    // A null uri becomes the text "null" here, and that text is only logged.
    val uriString = uri.toString()
    Log.d("VideoPlayer", "VideoPlayer: LaunchedEffect init  " + uriString + " " + playWhenReady)
    val allocator = G2.e_2()
    val loadControl = s2.i(allocator, 5000000)
    val builder = s2.m_2(context)
    // builder.u must still be false before each change, and it is set true just before building.
    n2.a_2.m(!builder.u)
    builder.f = C2.o_2(loadControl, 1)
    n2.a_2.m(!builder.u)
    builder.u = true
    val exoPlayer = s2.A_2(builder, null)
    exoPlayer.J(1)
    if (listenerHolder != null) {
        val listener = SetTrueAction(listenerHolder)
        exoPlayer.J.a(listener)
    }
    // Each later step reads the holder again and skips if it holds null at that point.
    playerHolder.value = exoPlayer
    val currentPlayer = playerHolder.value as ExoPlayer?
    if (currentPlayer != null) {
        var clippingBuilder = I2.u_2(3)
        val extras = d8.e0_2.C
        val liveBuilder = k2.x_2()
        val requestMetadata = k2.A_2.a
        // Clipping is only applied when an end position is given
        if (clipEndMs > 0L) {
            val rawClipping = I2.u_2(3)
            val startUs = n2.v_2.L(clipStartMs)
            // The start must be non-negative.
            n2.a_2.f(startUs >= 0L)
            rawClipping.a = startUs
            val endUs = n2.v_2.L(clipEndMs)
            // The end must be non-negative or exactly Long.MIN_VALUE.
            n2.a_2.f(endUs == Long.MIN_VALUE || endUs >= 0L)
            rawClipping.b = endUs
            val clipping = k2.v_2(rawClipping)
            clippingBuilder = I2.u_2()
            clippingBuilder.a = clipping.a
            clippingBuilder.b = clipping.b
        }
        // Without a uri the item gets no local configuration but keeps any clipping.
        val localConfiguration = if (uri != null) {
            k2.z_2(uri, null, null, Collections.emptyList(), extras, -9223372036854775807L)
        } else {
            null
        }
        val mediaItem = k2.C_2("", k2.w_2(clippingBuilder), localConfiguration, k2.y_2(liveBuilder), k2.F_2.y, requestMetadata)
        (currentPlayer as G4.a_2).l(d8.J_2.z(mediaItem))
    }
    val currentPlayer2 = playerHolder.value as ExoPlayer?
    if (currentPlayer2 != null) {
        // playWhenReady is read once here, so later changes to it are not applied by this call.
        currentPlayer2.i(playWhenReady.value)
    }
    val currentPlayer3 = playerHolder.value as ExoPlayer?
    if (currentPlayer3 != null) {
        currentPlayer3.e()
    }
    if (releaseOnExit) {
        val currentPlayer4 = playerHolder.value as ExoPlayer?
        if (currentPlayer4 != null) {
            currentPlayer4.P()
        }
    }
}
