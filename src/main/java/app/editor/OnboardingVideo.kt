/*
 * Plays one raw video resource, given by its id, in a looping VideoView.
 */
package app.editor

import android.net.Uri
import android.widget.VideoView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

/** A raw video resource playing in a loop. */
@Composable
fun OnboardingVideo(video: Int, modifier: Modifier) {
    val packageName = LocalContext.current.packageName
    AndroidView(
        factory = { context ->
            VideoView(context).apply {
                setVideoURI(Uri.parse("android.resource://$packageName/$video"))
                // Looping is turned on once the player is prepared, and then playback starts.
                setOnPreparedListener { it.isLooping = true; start() }
            }
        },
        modifier = modifier,
    )
}
