package s0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.geometry.Offset

/** R8 name of androidx.compose.ui.graphics.LinearGradient. */
typealias F_2 = LinearGradient

/**
 * LinearGradient(colors, stops, start, end, tileMode) (its constructor is internal): built with
 * Brush.linearGradient; start and end are packed Offsets, tileMode raw (0 Clamp, 1 Repeated,
 * 2 Mirror, 3 Decal).
 */
fun F_2(colors: List<Color>, stops: List<Float>?, start: Long, end: Long, tileMode: Int): Brush {
    fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
    val mode = listOf(TileMode.Clamp, TileMode.Repeated, TileMode.Mirror, TileMode.Decal).firstOrNull { it.hashCode() == tileMode } ?: TileMode.Clamp
    return if (stops == null) {
        Brush.linearGradient(colors, offset(start), offset(end), mode)
    } else {
        Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = offset(start), end = offset(end), tileMode = mode)
    }
}
