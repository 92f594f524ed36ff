package codec

import android.media.MediaCodecInfo

/** The device's codec list, and how it reports secure decoders and codec features. */
interface MediaCodecListCompat {
    fun getCodecCount(): Int

    fun getCodecInfoAt(index: Int): MediaCodecInfo

    /** True when secure decoders are listed on their own (and must be asked for by name). */
    fun secureDecodersExplicit(): Boolean

    fun isFeatureSupported(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean

    fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean
}
