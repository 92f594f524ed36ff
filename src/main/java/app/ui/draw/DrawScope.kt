package app.ui.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** Compose's DrawScope (see drawing.DrawScope). */
typealias DrawScope = drawing.DrawScope

/** The size of the drawing area as a packed Size (width's float bits high, height's low). */
fun DrawScope.size(): Long = packSize(size)

/** The center of the drawing area as a packed Offset (x's float bits high, y's low). */
fun DrawScope.center(): Long = center.let { (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xFFFF_FFFFL) }

private fun packSize(size: Size): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFF_FFFFL)

private fun unpack(packed: Long): Pair<Float, Float> =
    Float.fromBits((packed shr 32).toInt()) to Float.fromBits(packed.toInt())

/**
 * scope.drawRect(brush, topLeft, size, alpha, style) in its lowered form with the default mask:
 * bit 1 set takes topLeft = Offset.Zero, bit 2 size = the area's size less topLeft, bit 3
 * alpha = 1, bit 4 style = Fill (colorFilter and blendMode always take their defaults).
 */
fun androidx.compose.ui.graphics.drawscope.DrawScope.Companion.drawRect(
    scope: DrawScope,
    brush: Brush,
    topLeft: Long,
    size: Long,
    alpha: Float,
    style: DrawStyle?,
    mask: Int,
) {
    val origin = if (mask and 2 != 0) Offset.Zero else unpack(topLeft).let { Offset(it.first, it.second) }
    val area = if (mask and 4 != 0) {
        Size(scope.size.width - origin.x, scope.size.height - origin.y)
    } else {
        unpack(size).let { Size(it.first, it.second) }
    }
    scope.drawRect(
        brush,
        origin,
        area,
        if (mask and 8 != 0) 1.0f else alpha,
        if (mask and 16 != 0 || style == null) Fill else style,
    )
}
