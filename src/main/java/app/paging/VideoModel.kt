/*
 * Video media entry with duration, its files and an untyped picture list.
 */
package app.paging

data class VideoModel(
    val duration: Int,
    val videoFiles: List<VideoFile>,
    val picturesUrls: List<*>,
) : MediaModel()
