/*
 * Fills several platform roles in one object. It allocates bitmaps without pooling, reports
 * elapsed time, forwards module version lookups to ModuleLoader, reads one flag chosen by variant
 * and ignores lifecycle and event callbacks. The companion converts hex and UTF-8 strings to
 * ByteString. Apart from variant no state is kept, so calls can come in any order.
 */
package app.media4

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock

import bitmap.BitmapPool

import byteutil.decodeHexDigit

import bytes.ByteString

import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.p3_2

import events.Event
import events.EventListener

import flags.FlagSupplier

import modules.ModuleLoader
import modules.ModuleVersions

import setup.SetupHandle

import time.Clock

open class AndroidPlatform(val variant: Int) : BitmapPool, EventListener, Clock, ModuleVersions, FlagSupplier {

    /**
     * The handle is not used. Variant is fixed at 21, which matches no case in readFlag and so
     * takes the else branch.
     */
    constructor(handle: SetupHandle) : this(21)

    override fun remoteVersion(moduleId: String, forceStaging: Boolean, context: Context): Int {
        return ModuleLoader.remoteVersion(moduleId, forceStaging, context)
    }

    // Each variant reads a different measurement flag.
    override fun readFlag(): Any? {
        // Only the second call's value is returned. A value of another type than the cast expects
        // throws ClassCastException, and the branches ending in toInt keep only the low 32 bits of
        // the Long.
        return when (variant) {
            13 -> {
                c3_2.r.get()
                e3_2.a.a() as Long
            }
            14 -> {
                c3_2.r.get()
                e3_2.K.a() as Long
            }
            15 -> {
                n3_2.r.get()
                p3_2.c.a() as Boolean
            }
            16 -> {
                c3_2.r.get()
                (e3_2.c.a() as Long).toInt()
            }
            17 -> {
                c3_2.r.get()
                e3_2.E.a() as String?
            }
            18 -> {
                k4_2.r.get()
                m4_2.a.a() as Boolean
            }
            19 -> {
                j4_2.r.get()
                l4_2.b.a() as Boolean
            }
            else -> {
                c3_2.r.get()
                (e3_2.L.a() as Long).toInt()
            }
        }
    }

    override fun trimMemory(level: Int) {}

    /**
     * get and getDirty both allocate a fresh bitmap on every call, so nothing is reused.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * The bitmap is recycled rather than kept, so the caller must not draw it afterwards. This is
     * also why trimMemory and clearMemory have nothing to release.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun now(): Long {
        // Counts from boot and keeps running through deep sleep, so values only order events on
        // this device and are not wall-clock times.
        return SystemClock.elapsedRealtime()
    }

    override fun localVersion(context: Context, moduleId: String): Int {
        return ModuleLoader.localVersion(context, moduleId)
    }

    override fun clearMemory() {}

    override fun onStarted() {}

    override fun onStopped() {}

    override fun onEvent(event: Event) {}

    companion object {

        @JvmStatic
        fun String.decodeHex(): ByteString {
            // Two hex digits make one byte, so odd input is rejected up front. An empty string
            // passes and yields an empty ByteString.
            if (length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $this")
            }

            val result = ByteArray(length / 2)
            for (i in result.indices) {
                // The first digit is the high nibble: "4f" gives 4 shl 4 = 64 plus 15 = 79, and
                // "ff" gives 255, which toByte stores as -1.
                val d1 = decodeHexDigit(this[i * 2]) shl 4
                val d2 = decodeHexDigit(this[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun String.encodeUtf8(): ByteString {
            return ByteString(toByteArray(Charsets.UTF_8)).also {
                it.utf8 = this
            }
        }
    }
}
