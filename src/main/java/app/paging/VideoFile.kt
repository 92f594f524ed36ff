/*
 * One video file: URL, width, height, plus nullable MIME type, quality and fps.
 */
package app.paging

data class VideoFile(
    val mimeType: String?,
    val quality: VideoQuality?,
    val width: Int,
    val height: Int,
    val fps: Double?,
    val url: String,
)
