/*
 * Immutable photo entry of the media model, holding its URIs, author links, bucket and date.
 */
package app.paging

import android.net.Uri

data class PhotoModel(
    val path: Uri,
    val bucket: Long = 0,
    val fullUri: Uri,
    val author: String,
    val authorUrl: String,
    val downloadTrackUrl: String = "",
    val dateTaken: Long = 0,
) : MediaModel()
