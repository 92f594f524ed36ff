/*
 * Draws a rounded rectangle that fills the whole draw area, using a framework Paint with a shadow
 * layer. The fill and its blurred, offset shadow therefore come from one drawRoundRect call. The
 * blur radius, the offsets and the corner radius are dp values, converted to pixels with the
 * DrawScope's density on each call.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import geometry.SizeMath
class ShadowDrawer(
    private val shadowRadius: Float,
    private val shadowDx: Float,
    private val shadowDy: Float,
    private val cornerRadius: Float,
    private val paintColor: Int,
    private val shadowColor: Int,
) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val drawScope = p1 as DrawScope
        val canvas = drawScope.drawContext.canvas
        // A new Paint is built for every draw. At density 2, a shadowRadius of 4 becomes 8 px, and
        // shadowDx, shadowDy and cornerRadius scale the same way.
        val paint = Paint().apply {
            asFrameworkPaint().setColor(paintColor)
            asFrameworkPaint().setShadowLayer(
                /* radius = */ drawScope.run { Dp(shadowRadius).toPx() },
                /* dx = */ drawScope.run { Dp(shadowDx).toPx() },
                /* dy = */ drawScope.run { Dp(shadowDy).toPx() },
                /* shadowColor = */ shadowColor
            )
        }
        val rectWidth = SizeMath.width(drawScope.size)
        val rectHeight = SizeMath.height(drawScope.size)
        // The rectangle starts at 0,0 and spans the full size. Both corner radii come from
        // cornerRadius, so every corner is a circular arc.
        canvas.drawRoundRect(
            left = 0.0f,
            top = 0.0f,
            right = rectWidth,
            bottom = rectHeight,
            radiusX = drawScope.run { Dp(cornerRadius).toPx() },
            radiusY = drawScope.run { Dp(cornerRadius).toPx() },
            paint = paint
        )
        return Unit
    }
}
