package drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/** Compose's DrawScope under this invented package name (drawing.DrawScope is the same). */
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * drawCircle in its lowered default form: [scope].drawCircle(color, radius, center) with the color
 * and the center raw; [mask] bit 2 set means the center keeps its default (the scope's center), and
 * alpha, style, color filter and blend mode always keep theirs.
 */
fun androidx.compose.ui.graphics.drawscope.DrawScope.Companion.drawCircle(
    radius: Float,
    mask: Int,
    color: Long,
    center: Long,
    scope: androidx.compose.ui.graphics.drawscope.DrawScope,
) {
    if (mask and 4 != 0) {
        scope.drawCircle(Color(color.toULong()), radius)
    } else {
        val offset = Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt()))
        scope.drawCircle(Color(color.toULong()), radius, offset)
    }
}
