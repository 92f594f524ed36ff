package video

/** The quality an exported video is rendered at (see AbstractScaleType.scaleFactor). */
enum class VideoQuality {
    SD_LOW,
    SD,
    HD,
    ULTRA_HD,
}
