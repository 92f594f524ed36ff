/*
 * Gathers unrelated platform adapters in one class. It logs failed settings fetches, loads the NTP
 * time offset once under two locks, reads a variant-selected flag, lists device codecs through
 * MediaCodecList and answers codec feature checks with fixed rules. The extractor-output methods
 * throw on any call, and lifecycle listeners are started at once rather than stored. The companion
 * builds ALPN protocol lists and detects a Dalvik VM.
 */
@file:OptIn(androidx.media3.common.util.UnstableApi::class)

package app.media4

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Log

import bytes.Buffer

import codec.MediaCodecListCompat

import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.l4_2

import flags.FlagSupplier

import java.io.IOException

import lifecycle.Lifecycle
import lifecycle.LifecycleListener

import loading.Loadable

import ntp.NtpTime

import protocol.Protocol

import tasks.TaskCallback
import com.google.android.gms.tasks.Task

class CodecSupport(val variant: Int) : Loadable, androidx.media3.extractor.ExtractorOutput, Lifecycle, TaskCallback, FlagSupplier,
    MediaCodecListCompat {

    override fun onSettingsFetched(settings: Task<*>): Any? {
        // A failed task is logged with its exception, and both success and failure return null.
        if (!settings.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", settings.getException())
        }
        return null
    }

    // Loads the time offset once; later calls return early.
    @Throws(IOException::class)
    override fun load() {
        // loaderLock is held for the whole call, so only one thread loads at a time. A second
        // caller waits, then sees isInitialized and returns.
        synchronized(NtpTime.loaderLock) {
            synchronized(NtpTime.valueLock) {
                if (NtpTime.isInitialized) {
                    return
                }
            }
            // valueLock is released while the offset loads, so only loaderLock is held during the
            // load. If this throws IOException, isInitialized stays false and the next call tries
            // again.
            val timestamp = NtpTime.loadNtpTimeOffsetMs()
            synchronized(NtpTime.valueLock) {
                // The offset and the flag change together under valueLock, so a reader holding
                // that lock sees both or neither.
                NtpTime.elapsedRealtimeOffsetMs = timestamp
                NtpTime.isInitialized = true
            }
        }
    }

    // Each variant reads a different measurement flag.
    override fun readFlag(): Any? {
        // Only the second call's value is returned. Branches 16 and 18 may return null, and the
        // else branch covers every variant outside 13 to 19.
        return when (variant) {
            13 -> {
                A3_2.r.get()
                C3_2.a.a() as Boolean
            }
            14 -> {
                c3_2.r.get()
                e3_2.s.a() as Long
            }
            15 -> {
                d4_2.r.get()
                f4_2.e.a() as Long
            }
            16 -> {
                c3_2.r.get()
                e3_2.F.a() as String?
            }
            17 -> {
                c3_2.r.get()
                (e3_2.Q.a() as Long).toInt()
            }
            18 -> {
                c3_2.r.get()
                e3_2.z.a() as String?
            }
            19 -> {
                j4_2.r.get()
                l4_2.d.a() as Boolean
            }
            else -> {
                h3_2.r.get()
                j3_2.b.a() as Boolean
            }
        }
    }

    override fun addListener(listener: LifecycleListener) {
        // The listener is started immediately and not kept, so removeListener has nothing to
        // remove.
        listener.onStart()
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun seekMap(seekMap: androidx.media3.extractor.SeekMap) {
        // seekMap, endTracks and track all throw, so this object cannot serve as a working
        // extractor output.
        throw UnsupportedOperationException()
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun removeListener(listener: LifecycleListener) {}

    override fun cancelLoad() {}

    override fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun isFeatureSupported(
        feature: String,
        mimeType: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        // True only for this exact pair: ("secure-playback", "video/avc") gives true, while the
        // same feature with "video/hevc" gives false.
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    override fun track(id: Int, type: Int): androidx.media3.extractor.TrackOutput {
        throw UnsupportedOperationException()
    }

    companion object {

        @JvmStatic
        fun alpnProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            // HTTP_1_0 is dropped, and the rest keep their order as their toString names.
            return protocols.filter { it != Protocol.HTTP_1_0 }.mapTo(ArrayList()) { it.toString() }
        }

        // Each protocol name is written as a length byte followed by its UTF-8 bytes.
        @JvmStatic
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            val result = Buffer()
            for (protocol in alpnProtocolNames(protocols)) {
                // The prefix is the name's character count, which equals its UTF-8 byte count for
                // ASCII names. A two-character name gives three bytes in total.
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            // Reading size bytes drains the buffer into one array that holds all entries back to
            // back.
            return result.readByteArray(result.size)
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            // A missing property yields null, which does not equal "Dalvik", so the result is
            // false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }
}
