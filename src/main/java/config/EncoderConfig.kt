package config

/**
 * Settings a saver takes before its first frame: the video bit rate (0 keeps the one the codec was
 * configured with), whether the first frame is to be a key frame, and the JPEG quality of images.
 */
data class EncoderConfig(
    val bitrate: Int = 0,
    val requestKeyFrame: Boolean = true,
    val jpegQuality: Int = 95,
)
