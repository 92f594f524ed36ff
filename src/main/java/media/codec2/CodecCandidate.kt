/*
 * Holds one codec option: name, bitrate, frame rate, size and optional codec info.
 */
package media.codec2

import android.media.MediaCodecInfo

data class CodecCandidate(
        val name: String,
        val bitrate: Long,
        val fps: Int,
        val width: Int,
        val height: Int,
        val info: MediaCodecInfo?)
