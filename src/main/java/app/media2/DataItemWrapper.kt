package app.media2

import android.net.Uri

/**
 * Data wrapper holding a URI and whether the item is a video.
 */
data class DataItemWrapper(
    val uri: Uri,
    val isVideo: Boolean,
)
