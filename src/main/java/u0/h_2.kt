package u0

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke


/**
 * The lowered default constructor `Stroke(width, miter, cap, join, pathEffect = null, mask)`: bit 1
 * of [mask] gives the default miter, bit 2 the default cap, bit 3 the default join.
 */
operator fun Stroke.Companion.invoke(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke = Stroke(
    width = width,
    miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    cap = if (mask and 4 != 0) Stroke.DefaultCap else when (cap) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    },
    join = if (mask and 8 != 0) Stroke.DefaultJoin else when (join) {
        1 -> StrokeJoin.Round
        2 -> StrokeJoin.Bevel
        else -> StrokeJoin.Miter
    },
)

/** Stroke.width */
val Stroke.a: Float
    get() = width
