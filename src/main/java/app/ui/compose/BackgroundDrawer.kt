/*
 * Paints a horizontal progress bar inside a draw scope. A rounded rectangle in backgroundColor
 * fills the whole area, and the same rounded shape in progressColor is then painted under a clip
 * that covers only the leading progress share of the width. An optional outline of width 1 in the
 * border's color is drawn last, over both fills.
 */
package app.ui.compose

import androidx.compose.ui.graphics.ClipOp
import u0.A
import u0.D
import u0.F
import u0.K
import u0.d
import u0.invoke
import u0.k
import u0.n
import u0.y
import s0.a
import r0.b
import r0.d

class BackgroundDrawer(
    val backgroundColor: Long,
    val cornerRadius: Long,
    val progress: Float,
    val border: s0.v_2?,
    val progressColor: Long
) : De.c_2 {

    override fun invoke(scope: Any?): Any? {
        val color = progressColor
        val drawScope = scope as androidx.compose.ui.graphics.drawscope.DrawScope
        val size = drawScope.d()
        // The full-size background is drawn first so that the clipped progress fill lies on top of
        // it.
        androidx.compose.ui.graphics.drawscope.DrawScope.F(drawScope, backgroundColor, 0L, size, cornerRadius, null, 242)
        // Fill only the progress fraction of the width
        val clipWidth = androidx.compose.ui.geometry.Size.d(drawScope.d()) * progress
        val clipHeight = androidx.compose.ui.geometry.Size.b(drawScope.d())
        val drawContext = drawScope.y()
        val previousSize = drawContext.D()
        drawContext.A().n()
        try {
            // A width of 200 with progress 0.25 gives a clip 50 wide. Progress 0 clips the
            // progress fill away entirely.
            drawContext.transform.clipRect(0.0f, 0.0f, clipWidth, clipHeight, ClipOp.Intersect)
            androidx.compose.ui.graphics.drawscope.DrawScope.F(drawScope, color, 0L, drawScope.d(), cornerRadius, null, 242)
        } finally {
            drawContext.A().k()
            drawContext.K(previousSize)
        }
        val borderColor = border
        // A null border skips the outline, leaving only the two fills.
        if (borderColor != null) {
            val stroke = androidx.compose.ui.graphics.drawscope.Stroke(1.0f, 0.0f, 0, 0, 30)
            val borderSize = drawScope.d()
            androidx.compose.ui.graphics.drawscope.DrawScope.F(drawScope, borderColor.a, 0L, borderSize, cornerRadius, stroke, 226)
        }
        return pe.t_2.a
    }
}
