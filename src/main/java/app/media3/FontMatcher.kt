/*
 * Groups several unrelated small implementations in one class. readFlag picks a value source by
 * kind, create builds a framework SQLite open helper from a configuration, and createComponent
 * builds the analytics connector from a component container. parse turns the first line of a
 * stream into a date-time, and the chunk iterator and value provider parts return constants. The
 * companion holds a shared instance slot and static helpers that pick the font in a family closest
 * to the bold and italic flags, or build a one-segment path.
 */
package app.media3

import android.graphics.Typeface
import android.graphics.fonts.FontStyle
import android.net.Uri
import chunks.ChunkIterator
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.measurement.y4_2
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.events.Subscriber
import components.ComponentBuilder
import com.google.firebase.components.ComponentContainer
import java.io.InputStream
import flags.FlagSupplier
import media.MediaUtil
import parsing.StreamParser
import providers.ValueProvider
import androidx.sqlite.db.SupportSQLiteOpenHelper
import sqliteframework.FrameworkOpenHelper
import support.SharedCallback
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap

class FontMatcher(@JvmField val kind: Int) : ValueProvider, SupportSQLiteOpenHelper.Factory, SharedCallback, ChunkIterator,
    ComponentBuilder, StreamParser, FlagSupplier {

    /**
     * Kind 21 matches no readFlag branch, so this instance reads the else value.
     */
    constructor() : this(21) {
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * Because next always returns false there is never a current chunk, so both bound accessors
     * throw.
     */
    override fun currentStart(): Long = throw NoSuchElementException()

    // Reads the measurement flag selected by kind.
    override fun readFlag(): Any? = when (kind) {
        // Each branch calls get on a holder before reading its value. Long values narrowed with
        // toInt lose their high bits, and the result type depends on kind, so callers must cast
        // for the kind they built.
        14 -> {
            c3_2.r.get()
            e3_2.j.a() as String?
        }
        15 -> {
            c3_2.r.get()
            (e3_2.V.a() as Long).toInt()
        }
        16 -> {
            c3_2.r.get()
            (e3_2.o.a() as Long).toInt()
        }
        17 -> {
            c3_2.r.get()
            e3_2.h.a() as Long
        }
        18 -> {
            w4_2.r.get()
            y4_2.a.a() as Boolean
        }
        19 -> {
            X3_2.r.get()
            Z3_2.a.a() as Boolean
        }
        else -> {
            c3_2.r.get()
            (e3_2.N.a() as Long).toInt()
        }
    }

    /**
     * Passes the five configuration fields straight through to the framework helper.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )

    override fun createComponent(container: ComponentContainer): Any? =
        AnalyticsConnectorImpl.getInstance(
            container.get(FirebaseApp::class.java),
            container.get(Context::class.java),
            container.get(Subscriber::class.java),
        )

    /**
     * Only the first line is read; on an empty stream readLine returns null, and that null is
     * passed on to parseDateTime.
     */
    @Throws(IOException::class)
    override fun parse(uri: Uri, stream: InputStream): Any? =
        MediaUtil.parseDateTime(BufferedReader(InputStreamReader(stream)).readLine())

    override fun currentEnd(): Long = throw NoSuchElementException()

    override fun get(): Any = false

    override fun next(): Boolean = false

    companion object {
        @JvmField
        var instance: FontMatcher? = null

        @JvmStatic
        fun matchFont(fontFamily: android.graphics.fonts.FontFamily, fontFlags: Int): android.graphics.fonts.Font {
            // The bold flag maps to weight 700, and otherwise the weight is 400.
            val requestedWeight = if ((fontFlags and Typeface.BOLD) != 0) 700 else 400
            val requestedSlant = if ((fontFlags and Typeface.ITALIC) != 0)
                FontStyle.FONT_SLANT_ITALIC else FontStyle.FONT_SLANT_UPRIGHT
            val requestedStyle = FontStyle(requestedWeight, requestedSlant)

            // Starts from font 0, so the family must hold at least one font; the strict less-than
            // keeps the lower index on ties.
            var bestFont = fontFamily.getFont(0)
            var bestScore = styleDistance(requestedStyle, bestFont.style)
            for (i in 1 until fontFamily.size) {
                val candidate = fontFamily.getFont(i)
                val score = styleDistance(requestedStyle, candidate.style)
                if (score < bestScore) { bestScore = score; bestFont = candidate }
            }
            return bestFont
        }

        @JvmStatic
        fun styleDistance(a: FontStyle, b: FontStyle): Int {
            // Each full 100 weight units adds 1 and a slant mismatch adds 2. When requesting 700
            // upright, a 400 italic font scores 3 + 2 = 5 and a 500 upright font scores 2, so the
            // 500 upright font wins.
            val weightScore = Math.abs(a.weight - b.weight) / 100
            val slantScore = if (a.slant == b.slant) 0 else 2
            return weightScore + slantScore
        }

        @JvmStatic
        fun linePath(x1: Float, y1: Float, x2: Float, y2: Float 
                              ): android.graphics.Path {
            // An open path with a single segment from (x1, y1) to (x2, y2).
            val p = android.graphics.Path()
            p.moveTo(x1, y1); p.lineTo(x2, y2)
            return p
        }
    }
}
