package app.ui.compose

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * An outline drawing style: [width], [miter] limit, [cap] (0 butt, 1 round, 2 square), [join]
 * (0 miter, 1 round, 2 bevel) and [pathEffect].
 */
fun StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?): Stroke = Stroke(
    width = width,
    miter = miter,
    cap = when (cap) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    },
    join = when (join) {
        1 -> StrokeJoin.Round
        2 -> StrokeJoin.Bevel
        else -> StrokeJoin.Miter
    },
    pathEffect = pathEffect,
)
