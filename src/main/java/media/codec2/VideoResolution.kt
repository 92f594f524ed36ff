package media.codec2

/** The export resolutions, by the height of a landscape frame. */
enum class VideoResolution(val height: Int) {
    SD(480),
    HD(720),
    FULL_HD(1080),
    UHD(2160),
}
