package app.gallery

import f.h_2
import f.G

class LauncherAction(
    val launcher: h_2,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind picks the type string passed on; unknown kinds request audio or video.
        when (kind) {
            0 -> launcher.G("ignored")
            1 -> launcher.G("image/*")
            else -> launcher.G("audio/mpeg;video/*")
        }
    }
}
