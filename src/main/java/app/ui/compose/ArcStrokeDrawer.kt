package app.ui.compose

import u0.a
import u0.d
import u0.w
import r0.d

class ArcStrokeDrawer(
    val sweepFraction: Float,
    val stroke: androidx.compose.ui.graphics.drawscope.Stroke,
    val color: Long
) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    override fun invoke(drawScope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        // Example: a sweepFraction of 0.5 gives a 180 degree arc starting from 270.
        val sweep = sweepFraction * 360f
        // The arc starts at the top and is inset by half the stroke width on every side.
        val half = stroke.a / 2f
        // Example: a dimension of 100 and a stroke of 10 leave a 90 by 90 box at offset 5.
        val size = androidx.compose.ui.geometry.Size.d(drawScope.d()) - 2f * half
        drawScope.w(
            color, 270.0f, sweep, f6.a_2.e(half, half),
            i8.b_2.l(size, size), 1.0f, stroke, null, 3,
        )
    }
}
