package paging

import android.net.Uri
import app.paging.MediaModel

/**
 * A stock photo of a media page: preview is the small image the page shows, uri the full-size
 * image that is picked, with its photographer and the photographer's page.
 */
data class MediaItem(
    val preview: Uri,
    val uri: Uri,
    val photographer: String,
    val authorUrl: String,
) : MediaModel()
