/*
 * Gathers small interface implementations in one class. They are a count-selected flag read,
 * several no-op hooks, a pool adapter that makes and recycles narrow RGB_565 bitmaps, a native
 * library loader and card shadow-padding sync. The companion keeps two shared instance slots and
 * static helpers: a binary search for a suffix in a newline-separated byte dictionary, a lazily
 * created shared float array, and typeface creation.
 */
package app.media3

import android.graphics.Bitmap
import android.graphics.Typeface
import bitmaps.BitmapStore
import cachekeys.CacheKeyUpdater
import cards.CardDelegate
import androidx.cardview.widget.CardView
import cardview.RoundedDrawable
import cardview.ShadowPadding
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.z3_2
import flags.FlagSupplier
import loading.LibraryLoader
import pooling.PoolAdapter
import support.SharedCallback
import tables.FloatArrayHolder
import text.FontSlant
import text.TextWeight
import tracing.EventRecorder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

class ResourceHelper(@JvmField val count: Int) : LibraryLoader, EventRecorder, SharedCallback, CacheKeyUpdater,
    PoolAdapter, FlagSupplier {

    override fun clear() {}

    // Reads the measurement flag selected by count.
    override fun readFlag(): Any? = when (count) {
        // Follows the same holder-then-value pattern as FontMatcher; any count outside 14..19
        // reads the else Boolean.
        14 -> {
            c3_2.r.get()
            e3_2.b.a() as Long
        }
        15 -> {
            c3_2.r.get()
            (e3_2.k.a() as Long).toInt()
        }
        16 -> {
            c3_2.r.get()
            (e3_2.m.a() as Long).toInt()
        }
        17 -> {
            c3_2.r.get()
            e3_2.i.a() as String?
        }
        18 -> {
            z3_2.r.get()
            B3_2.b.a() as Boolean
        }
        19 -> {
            c3_2.r.get()
            (e3_2.R.a() as Long).toInt()
        }
        else -> {
            o3_2.r.get()
            q3_2.a.a() as Boolean
        }
    }

    override fun tag(): String? = null

    override fun updateCacheKey(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {}

    override fun onBitmapReleased(pool: BitmapStore, bitmap: Bitmap) {}

    override fun record(name: String, value: Long) {}

    /**
     * Height is size halved and rounded up, so size 5 gives a 1 by 3 bitmap.
     */
    override fun get(size: Int): Any =
        Bitmap.createBitmap(1, Math.ceil(size / 2.0).toInt(), Bitmap.Config.RGB_565)

    override fun recycle(item: Any?) {
        val bitmap = item as Bitmap
        bitmap.recycle()
    }

    fun updateCardPadding(cv: CardDelegate, cardCornerRadius: Float) {
        // Both casts throw unless the delegate holds a RoundedDrawable background and a CardView.
        val drawable = cv.background as RoundedDrawable
        val card = cv.cardView as CardView
        val useCompat = card.useCompatPadding
        val preventOverlap = card.preventCornerOverlap
        // The drawable is changed, rebounded and invalidated only when one of the three values
        // differs, so repeating a call with the same state does no redraw work.
        if (cardCornerRadius != drawable.padding || drawable.insetForPadding != useCompat || drawable.insetForRadius != preventOverlap) {
            drawable.padding = cardCornerRadius
            drawable.insetForPadding = useCompat
            drawable.insetForRadius = preventOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        if (!card.useCompatPadding) {
            cv.setShadowPadding(0, 0, 0, 0)
        } else {
            // Rereads the drawable after the update, so padding and radius are the values just
            // set; ceil rounds the insets up to whole pixels, so 3.2 becomes 4.
            val current = cv.background as RoundedDrawable
            val padding = current.padding
            val radius = current.radius
            val horizontal = Math.ceil(ShadowPadding.horizontal(padding, radius, card.preventCornerOverlap).toDouble()).toInt()
            val vertical = Math.ceil(ShadowPadding.vertical(padding, radius, card.preventCornerOverlap).toDouble()).toInt()
            cv.setShadowPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    override fun loadLibrary(name: String): Boolean {
        // System.loadLibrary throws on failure rather than returning, so true means the load
        // succeeded.
        System.loadLibrary(name)
        return true
    }

    override fun shutdown() {}

    companion object {
        @JvmField
        var instance: ResourceHelper? = null

        @JvmField
        var fallbackInstance: ResourceHelper? = null

        // Binary search over a sorted, newline-separated list of suffixes for the labels starting at offset.
        @JvmStatic
        fun findSuffix(dict: ByteArray, splines: Array<ByteArray>, offset: Int): String? {
            // start and end bound a byte range; each probe moves back from mid to the start of its
            // line, and the dictionary must end with a newline for the forward scan to stop.
            var start = 0
            var end = dict.size
            while (start < end) {
                val mid = (start + end) / 2
                var lineStart = mid; while (lineStart > -1 && dict[lineStart] != '\n'.code.toByte()) lineStart--
                val wordStart = lineStart + 1; var wordEnd = wordStart + 1; while (dict[wordEnd] != '\n'.code.toByte()) wordEnd++
                val len = wordEnd - wordStart
                // Labels from offset onward are compared as if joined by dots. After a label's
                // last byte, expectDot injects '.', and sPos becomes -1 so the next increment
                // lands on byte 0 of the next label; labels co and uk compare as co.uk.
                var labelIndex = offset; var expectDot = 0; var sPos = 0; var matched = 0
                var cmp = 0
                while (true) {
                    val ch = if (expectDot != 0) { expectDot = 0; '.'.code and 0xFF } else splines[labelIndex][sPos].toInt() and 0xFF
                    val other = dict[wordStart + matched].toInt() and 0xFF
                    // Bytes compare as unsigned values, and the loop stops at the first
                    // difference, at the end of the word, or after the last label.
                    cmp = ch - other; if (cmp != 0) break
                    matched++; sPos++
                    if (matched == len) break
                    if (splines[labelIndex].size == sPos) {
                        if (labelIndex == splines.size - 1) break
                        labelIndex++; expectDot = 1; sPos = -1
                    }
                }
                // A negative cmp searches below this line and a positive one above it. On a full
                // prefix match, x is the word bytes left and y the label bytes left, so shorter
                // labels sort first and only equal remainders return the word.
                if (cmp >= 0) {
                    if (cmp <= 0) {
                        val x = len - matched
                        var y = splines[labelIndex].size - sPos
                        for (k in labelIndex + 1 until splines.size) y += splines[k].size
                        if (y < x) end = lineStart
                        else if (y <= x) return String(dict, wordStart, len, StandardCharsets.UTF_8)
                        else start = wordEnd + 1
                    } else { start = wordEnd + 1 }
                } else { end = lineStart }
            }
            return null
        }

        /**
         * Returns the shared array, creating and storing a zero-filled 91-element array while the
         * holder is null.
         */
        @JvmStatic
        fun cachedArray(): FloatArray = FloatArrayHolder.values.takeIf { it != null } ?: FloatArray(91).also { FloatArrayHolder.values = it }

        @JvmStatic
        fun createTypeface(family: String?, weight: TextWeight, flags: Int): Typeface {
            // Typeface.DEFAULT is returned directly only for plain flags, normal weight and no
            // family name. Otherwise the family, or DEFAULT, is given the weight's numeric value
            // and is italic when FontSlant.isSame(flags, 1) holds.
            if (FontSlant.isSame(flags, 0) && weight == TextWeight.NORMAL && (family == null || family.length == 0)) return Typeface.DEFAULT
            val base = family?.let { Typeface.create(it, Typeface.NORMAL) } ?: Typeface.DEFAULT
            return Typeface.create(base, weight.weight, FontSlant.isSame(flags, 1))
        }
    }
}
