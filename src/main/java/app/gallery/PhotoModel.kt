/*
 * Holds one gallery item's Uri, bucket, dates, video flag and duration. fullUri defaults to path.
 */
package app.gallery

import android.net.Uri

data class PhotoModel(
    val path: Uri,
    val bucket: Long?,
    val fullUri: Uri = path,
    val author: String = "",
    val authorUrl: String = "",
    val downloadTrackUrl: String = "",
    val isVideo: Boolean = false,
    val dateTaken: Long,
    val dateAdded: Long,
    val duration: Long = 0,)
