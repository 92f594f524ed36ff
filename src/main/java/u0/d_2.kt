/*
 * Forwards drawing calls whose colors, offsets, sizes and corner radii arrive as packed Longs, and
 * whose blend modes arrive as Ints, to Compose's DrawScope, DrawContext and Canvas. Each Long
 * holds two float bit patterns: the first value (width, x) in the high 32 bits and the second
 * (height, y) in the low 32. The private helpers pack and unpack this layout, and the public
 * extensions use it.
 */
package u0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill


internal fun unpackSize(packed: Long): Size =
    Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/**
 * The height's bits are masked to 32 before the OR. Without the mask, a height with its sign bit
 * set, such as a negative one, would sign-extend over the width half.
 */
internal fun packSize(size: Size): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFF_FFFFL)

internal fun unpackOffset(packed: Long): Offset =
    Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/**
 * This maps the Int to the matching BlendMode. 3 and any value not listed, such as 14, give
 * SrcOver.
 */
internal fun blendMode(value: Int): BlendMode = when (value) {
    0 -> BlendMode.Clear
    1 -> BlendMode.Src
    2 -> BlendMode.Dst
    4 -> BlendMode.DstOver
    5 -> BlendMode.SrcIn
    6 -> BlendMode.DstIn
    7 -> BlendMode.SrcOut
    8 -> BlendMode.DstOut
    9 -> BlendMode.SrcAtop
    10 -> BlendMode.DstAtop
    11 -> BlendMode.Xor
    12 -> BlendMode.Plus
    13 -> BlendMode.Modulate
    else -> BlendMode.SrcOver
}

/** size, packed. */
fun DrawScope.d(): Long = packSize(size)

/** drawContext */
fun DrawScope.y(): DrawContext = drawContext

/** drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, alpha, style, colorFilter, blendMode). */
fun DrawScope.w(
    color: Long,
    startAngle: Float,
    sweepAngle: Float,
    topLeft: Long,
    size: Long,
    alpha: Float,
    style: DrawStyle,
    colorFilter: ColorFilter?,
    blendMode: Int,
) {
    // The arc is always drawn with useCenter false, so it draws as an open arc, not a wedge.
    drawArc(
        Color(color.toULong()), startAngle, sweepAngle, false, unpackOffset(topLeft), unpackSize(size),
        alpha, style, colorFilter, blendMode(blendMode)
    )
}

/**
 * drawRoundRect(color, topLeft, size, cornerRadius, style) with the default mask of the static
 * `drawRoundRect$default`: bit 1 topLeft, bit 2 size, bit 3 cornerRadius, bit 4 style take their
 * defaults (Offset.Zero, the remaining size, CornerRadius.Zero, Fill); alpha, colorFilter and
 * blendMode always take theirs.
 */
fun DrawScope.Companion.F(
    scope: DrawScope,
    color: Long,
    topLeft: Long,
    size: Long,
    cornerRadius: Long,
    style: DrawStyle?,
    mask: Int,
) {
    // Mask bit 0 is not read. A defaulted size runs from the offset to the scope's edge: a 100 by
    // 80 scope with topLeft (10, 5) gives 90 by 75.
    val offset = if (mask and 2 != 0) Offset.Zero else unpackOffset(topLeft)
    val rectSize = if (mask and 4 != 0) {
        Size(scope.size.width - offset.x, scope.size.height - offset.y)
    } else {
        unpackSize(size)
    }
    val radius = if (mask and 8 != 0) {
        CornerRadius.Zero
    } else {
        CornerRadius(Float.fromBits((cornerRadius shr 32).toInt()), Float.fromBits(cornerRadius.toInt()))
    }
    // A null style also falls back to Fill.
    val drawStyle = if (mask and 16 != 0 || style == null) Fill else style
    scope.drawRoundRect(Color(color.toULong()), offset, rectSize, radius, drawStyle)
}

/** DrawContext.size, packed. */
fun DrawContext.D(): Long = packSize(size)

/** DrawContext.size = packed size. */
fun DrawContext.K(size: Long) {
    this.size = unpackSize(size)
}

/** DrawContext.canvas */
fun DrawContext.A(): Canvas = canvas

/** Canvas.save() */
fun Canvas.n() = save()

/** Canvas.restore() */
fun Canvas.k() = restore()
