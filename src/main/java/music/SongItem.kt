package music

/**
 * A music track chosen for the project: [duration] in seconds, [url] where it streams from, [path]
 * the downloaded file once it is cached.
 */
data class SongItem(
    val id: String,
    val title: String = "",
    val artist: String = "",
    val duration: Double = 0.0,
    val url: String? = null,
    val path: String? = null,
)
