/*
 * Calls G on launcher with a string chosen by kind: 0 gives "ignored", 1 images, anything else
 * audio and video.
 */
package app.gallery

import f.G
import androidx.activity.result.ActivityResultLauncher

class LauncherAction(
    val launcher: ActivityResultLauncher<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> launcher.G("ignored")
            1 -> launcher.G("image/*")
            else -> launcher.G("audio/mpeg;video/*")
        }
    }
}
