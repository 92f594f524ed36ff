package media.codec

import H4.h_2
import S4.k
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Parcel
import android.util.Log
import app.model.Resolution
import app.sidebyside.ui.AppUtils
import com.facebook.imagepipeline.producers.J_2
import com.facebook.imagepipeline.producers.K_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.s4_2
import m7.g_2
import media.codec2.CodecCandidate
import media.codec2.CodecConfig
import w7.y_2
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Helper class for selecting a codec; also serves several small callbacks chosen by [variant]
 */
class CodecSelector(@JvmField val variant: Int) : E8.a_2, a5.a_2, k, a5.c_2, J_2, b7.k, y_2, A7.a_2 {

    /**
     * The client is ignored; this always builds the variant 11 instance.
     */
    constructor(client: g_2) : this(11)

    override fun F(task: com.google.android.gms.tasks.Task<*>): Any? {
        return null
    }

    override fun a(value: Any?) {}

    override fun b(): Any? {
        // Only 14 to 19 have their own branch; any other variant, including the 11 set by the
        // secondary constructor, takes the else branch.
        when (variant) {
            14 -> {
                n3_2.r.get()
                return p3_2.a.a() as Boolean
            }
            15 -> {
                c3_2.r.get()
                return e3_2.A.a() as Long
            }
            16 -> {
                d4_2.r.get()
                return f4_2.b.a() as Long
            }
            17 -> {
                c3_2.r.get()
                return e3_2.B.a() as String?
            }
            18 -> {
                c3_2.r.get()
                return e3_2.e.a() as String?
            }
            19 -> {
                q4_2.r.get()
                return s4_2.d.a() as Boolean
            }
            else -> {
                j4_2.r.get()
                return l4_2.a.a() as Boolean
            }
        }
    }

    override fun d(consumer: com.facebook.imagepipeline.producers.b_2, context: K_2) {
        consumer.g(1, null)
    }

    /**
     * Keep the first and the last 512 frames of a stack trace longer than 1024 frames
     */
    override fun i(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // With 3000 frames, indices 0..511 and 2488..2999 are kept, 1024 in all; the middle frames
        // are dropped.
        if (elements.size <= 1024) {
            return elements
        }
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed
    }

    override fun p(client: Any?, completionSource: Any?) {
        val service = (client as m7.b_2).w() as m7.c_2
        val callback = m7.f_2(completionSource as TaskCompletionSource<Any?>)
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        m7.a_2.a
        // Write an empty parcelable request
        parcel.writeInt(1)
        u5.a_2.a0(parcel, u5.a_2.Z(parcel, 20293))
        parcel.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            service.e.transact(1, parcel, reply, 0)
            // Rethrows any exception that the remote call wrote into the reply.
            reply.readException()
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            parcel.recycle()
            reply.recycle()
        }
    }

    override fun s(): Any {
        try {
            return h_2(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            // Wraps the checked exception so the override needs no throws clause.
            throw RuntimeException(e)
        }
    }

    companion object {

        /**
         * Get list of installed encoders
         * @return List of encoder codecs info
         */
        private fun getEncoders(): List<MediaCodecInfo> {
            val list = MediaCodecList(MediaCodecList.ALL_CODECS)
            // ALL_CODECS lists every codec, not only those for regular use, before encoders are
            // picked out.
            return list.codecInfos.filter { it.isEncoder }
        }

        /**
         * Get the list of installed video codecs that match mimeType.
         * @return List of video codecs info that match video mimetypes
         */
        private fun getVideoCodecs(): List<MediaCodecInfo> {
            val codecs = getEncoders()

            // Keeps encoders that support at least one of the config mime types.
            return codecs.filter { codec ->
                codec.supportedTypes
                        .intersect(CodecConfig.mimeTypes.asIterable()).isNotEmpty()
            }
        }

        private fun matchedType(codec: MediaCodecInfo): String =
                codec.supportedTypes.first { it in CodecConfig.mimeTypes }

        /**
         * Return the list of codecs whose supported bitrate, size and rate are respected by the config
         */
        private fun getSuitableCodecs(config: CodecConfig, codecs: List<MediaCodecInfo>,
                                      newWidth: Int, newHeight: Int): List<MediaCodecInfo> {
            return codecs
                    .asSequence()
                    .filter { codec ->
                        // Capabilities come from the first supported type that matches a config
                        // mime type, so that type alone decides bitrate, size and rate.
                        val capabilities = codec.getCapabilitiesForType(matchedType(codec)).videoCapabilities

                        // Round the wxh down to a multiple of the alignment value
                        capabilities.bitrateRange.contains(config.bitrate.toInt()) &&
                                capabilities.areSizeAndRateSupported(
                                        (newWidth / capabilities.widthAlignment) * capabilities.widthAlignment,
                                        (newHeight / capabilities.heightAlignment) * capabilities.heightAlignment,
                                        config.fps.toDouble())
                    }
                    .toList()
        }

        /**
         * Find a codec to base on the input config
         *
         * If config results in more than one candidates, following these rules:
         * - Try to find hevc codec first.
         * - Then try avc codec.
         * - Otherwise take the last candidate.
         */
        @JvmStatic
        fun findCodec(config: CodecConfig,
                      res: Resolution): CodecCandidate? {
            // we need to align the resolution accordingly
            val newWidth = (res.width * AppUtils.getScaleFactor(config.resolution)).toInt()
            // toInt truncates the scaled size toward zero before any alignment is applied.
            val newHeight = (res.height * AppUtils.getScaleFactor(config.resolution)).toInt()

            Log.d("CodecConfig","Looking for config : ------ $newWidth x $newHeight  " +
                    "${config.fps} fps ${config.bitrate} bps --------------------")

            val videoCodecs = getVideoCodecs()
            Log.d("CodecConfig", "have " + videoCodecs.size + " video encoders")

            // Logging
            videoCodecs.forEach {
                val capabilities = it.getCapabilitiesForType(matchedType(it)).videoCapabilities

                val info : String =
                        it.name + " " +
                                it.supportedTypes.joinToString { r: String -> r} + " " +
                                "fps: " + capabilities.supportedFrameRates + " " +
                                "bps: " + capabilities.bitrateRange + " " +
                                "W: " + capabilities.supportedWidths + " " +
                                "H: " + capabilities.supportedHeights + " " +
                                "WA: " + capabilities.widthAlignment + " " +
                                "HA: " + capabilities.heightAlignment
                Log.d("CodecConfig",info)

                // This check uses the unaligned size, so it can disagree with the aligned check
                // that actually picks candidates.
                Log.d("CodecConfig","SUPPORT: " + capabilities.areSizeAndRateSupported(
                        newWidth,
                        newHeight,
                        config.fps.toDouble())
                )
            }

            // Preparation
            val codecs = getSuitableCodecs(config, videoCodecs, newWidth, newHeight)
                    .map {
                        val capabilities = it.getCapabilitiesForType(matchedType(it)).videoCapabilities

                        // Width and height are rounded down exactly as in the filter, so each
                        // candidate carries the size that was tested, e.g. 1080 with alignment 16
                        // becomes 1072.
                        CodecCandidate(it.name,
                                config.bitrate,
                                config.fps,
                                (newWidth / capabilities.widthAlignment) * capabilities.widthAlignment,
                                (newHeight / capabilities.heightAlignment) * capabilities.heightAlignment,
                                it)
                    }

            // Select result
            var result = codecs.find { "hevc" in it.name } ?:
                    codecs.find { "avc" in it.name } ?:
                    codecs.lastOrNull()

            // Null when no encoder passed the filter; lastOrNull never throws on an empty list.
            Log.d("CodecConfig","isSupportNew: RESULT is " + result)
            return result
        }

        @JvmStatic
        fun selectConfig(config: CodecConfig, res: Resolution): CodecConfig? {
            // At most three bitrates are tried, e.g. 8000000, then 4000000, then 2000000; all
            // other fields keep their values.
            findCodec(config, res)?.let {
                return config
            }

            // - Reduce bitrate first by half
            val newConfig = config.copy(bitrate = config.bitrate / 2)
            // The candidate found here is dropped, so callers run findCodec again on the returned
            // config to get it.
            findCodec(newConfig, res)?.let {
                return newConfig
            }

            // - Reduce bitrate one more time
            val newConfig2 = newConfig.copy(bitrate = newConfig.bitrate / 2)
            findCodec(newConfig2, res)?.let {
                return newConfig2
            }

            // - All options were exhausted and there was no video codec
            // available for recording / exporting.
            return null
        }
    }
}
