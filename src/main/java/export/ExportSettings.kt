package export

/**
 * Video export settings: quality 1 is the light (lower bitrate) encoding, 2 the normal one;
 * fps frames per second.
 */
data class ExportSettings(
    val quality: Int = 2,
    val fps: Int = 30,
) {
    /** Bits per second for a width x height frame. */
    fun bitrate(width: Int, height: Int): Int = (width * height * fps * (if (quality <= 1) 0.07 else 0.15)).toInt()
}
