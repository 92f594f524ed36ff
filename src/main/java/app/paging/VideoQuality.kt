package app.paging

/** Quality class of a video file. */
enum class VideoQuality {
    HD,
    SD,
}
