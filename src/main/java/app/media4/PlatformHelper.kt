/*
 * Serves as another multi-role helper. It points a MediaMetadataRetriever at a file descriptor,
 * chooses between local and remote module versions, reports wall-clock time, returns fixed values
 * for corner size and supplier calls, and reads a variant-selected flag. The companion turns
 * strings and files into okio paths through a Buffer. Apart from variant, no state is held.
 */
package app.media4

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor

import byteutil.PathSupport

import bytes.Buffer
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.U3_2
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

import flags.FlagSupplier

import java.io.File
import java.io.Serializable

import media.MediaInitializer

import modules.ModuleVersions
import modules.VersionPolicy

import com.google.android.gms.dynamite.DynamiteModule
import shape.CornerSize

import state.StateObserver

import supply.ValueSupplier

import time.Clock

class PlatformHelper(val variant: Int) : MediaInitializer, CornerSize, StateObserver, Clock, ValueSupplier,
    VersionPolicy, FlagSupplier {

    /**
     * The application context is fetched and then dropped. Variant becomes 12, which falls to the
     * else branch in readFlag and to the default toString.
     */
    constructor(context: Context) : this(12) {
        context.applicationContext
    }

    override fun onReset() {}

    override fun initialize(retriever: MediaMetadataRetriever, data: Any?) {
        // data must be a ParcelFileDescriptor. Any other value, null included, makes the cast
        // throw before the retriever is touched.
        retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    // Each variant reads a different measurement flag.
    override fun readFlag(): Any? {
        // Each branch discards the first call's result and returns the second. Only variant 16
        // yields an Int; the rest yield Booleans.
        return when (variant) {
            13 -> {
                A3_2.r.get()
                C3_2.c.a() as Boolean
            }
            14 -> {
                n3_2.r.get()
                p3_2.b.a() as Boolean
            }
            15 -> {
                d4_2.r.get()
                f4_2.a.a() as Boolean
            }
            16 -> {
                c3_2.r.get()
                (e3_2.r.a() as Long).toInt()
            }
            17 -> {
                F3_2.r.get()
                H3_2.b.a() as Boolean
            }
            18 -> {
                q4_2.r.get()
                s4_2.b.a() as Boolean
            }
            19 -> {
                j4_2.r.get()
                l4_2.f.a() as Boolean
            }
            else -> {
                S3_2.r.get()
                U3_2.a.a() as Boolean
            }
        }
    }

    override fun toPx(shapeSize: Long, density: androidx.compose.ui.unit.Density): Float {
        // Any size at any density converts to zero pixels.
        return 0.0f
    }

    // Picks the remote module when it is newer, otherwise the local one; 0 when neither exists.
    override fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): DynamiteModule.VersionPolicy.SelectionResult {
        val result = DynamiteModule.VersionPolicy.SelectionResult()
        // The local version is read first, then the remote one with forceStaging set to true.
        result.localVersion = versions.localVersion(context, moduleId)
        var selection = 1
        val remote = versions.remoteVersion(moduleId, true, context)
        result.remoteVersion = remote
        val local = result.localVersion
        // Selection 1 means remote and -1 means local. Local 3 and remote 5 gives 1, local 5 and
        // remote 5 gives -1 so ties go local, and both at 0 gives 0.
        if (local == 0 && remote == 0) {
            result.selection = 0
            return result
        }
        if (local >= remote) {
            selection = -1
        }
        result.selection = selection
        return result
    }

    override fun now(): Long {
        // Wall-clock milliseconds since the epoch, which can jump when the device clock is
        // changed.
        return System.currentTimeMillis()
    }

    override fun get(): Any? {
        return true
    }

    override fun onValue(code: Int, value: Serializable?) {}

    override fun toString(): String {
        return when (variant) {
            // Only variant 3 gets this fixed name; every other variant uses Any.toString.
            3 -> "ZeroCornerSize"
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun String.toPath(normalize: Boolean): okio.Path {
            // The string is written into a Buffer as UTF-8 and handed to PathSupport with the
            // normalize flag.
            val buffer = Buffer()
            buffer.writeUtf8(this)
            return PathSupport.toPath(buffer, normalize)
        }

        @JvmStatic
        fun File.toPath(): okio.Path {
            // Files go through their toString form and are never normalized.
            return toString().toPath(false)
        }
    }
}
