package media.codec2

import android.media.MediaFormat
import app.model.Resolution
import media.codec.CodecSelector

/**
 * Defaults are HD at 60 fps and 20,000,000 bps, which is 20 Mbps.
 */
data class CodecConfig(
        val resolution: VideoResolution = VideoResolution.HD,
        val fps: Int = 60,
        val bitrate: Long = 20_000_000L
) {

    companion object {
        /**
         * HEVC comes before AVC; this mutable list is shared by every config.
         */
        val mimeTypes = arrayListOf(MediaFormat.MIMETYPE_VIDEO_HEVC, MediaFormat.MIMETYPE_VIDEO_AVC)

        init {
            // Runs a codec lookup for 1080p at 30 fps when the class is loaded; the result is not kept.
            CodecSelector.findCodec(CodecConfig(fps = 30), Resolution(1920, 1080))
        }
    }
}
