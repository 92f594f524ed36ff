package util

import kotlin.math.roundToInt
import okio.BufferedSource
import okio.Source
import okio.buffer

/** okio and math helpers of the decoders. */
object UiHelpers {
    /** okio's Source.buffer(). */
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()

    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()
}
