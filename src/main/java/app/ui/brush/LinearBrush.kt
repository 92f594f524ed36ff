package app.ui.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A linear gradient brush (LinearGradient's constructor is internal, so it is typed Brush; see s0.F_2). */
typealias LinearBrush = Brush

/**
 * LinearGradient(colors, stops, start, end, tileMode): [colors] are boxed Colors, start and end
 * packed Offsets, tileMode raw (0 Clamp).
 */
@Suppress("UNCHECKED_CAST")
fun LinearBrush(colors: List<Any?>, stops: List<Float>?, start: Long, end: Long, tileMode: Int): LinearBrush =
    s0.F_2(colors as List<Color>, stops, start, end, tileMode)
