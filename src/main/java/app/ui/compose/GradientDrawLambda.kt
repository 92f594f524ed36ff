/*
 * Builds a cached ruler drawing from the draw scope's size. It places a center shifted by the
 * shared offset and counts 20-unit tick steps on each side of it. Each count is capped at
 * canvasWidthPx when that value is positive. The result is a draw command wrapping a
 * RulerTickDrawer.
 */
package app.ui.compose

import p0.a
import p0.d
import p0.g
import C.DrawCacheCommand
import r0.d
import Ee.g

class GradientDrawLambda(
    val offset: kotlin.jvm.internal.Ref.FloatRef,
    val canvasWidthPx: Int,
    val colors: SliderColors
) : De.c_2 {

    override fun invoke(p1: Any?): Any? {
        val drawScope = p1 as androidx.compose.ui.draw.CacheDrawScope
        val w = androidx.compose.ui.geometry.Size.d(drawScope.g.d())
        val centerX = w / 2 + offset.g
        val scaleFactor = 20f

        // With w 400 and offset 50, centerX is 250, and 250 / 20 truncates to 12. A positive
        // canvasWidthPx of 5 would cap this at 5.
        val htCount = (centerX / scaleFactor).toInt()
        val startIndex = minOf(htCount, canvasWidthPx).takeIf { canvasWidthPx > 0 } ?: htCount

        // The scaled remaining width to the right of the center
        val itCount = ((w - centerX) / scaleFactor).toInt()
        // As with startIndex, a non-positive canvasWidthPx leaves the count uncapped. For width
        // 400, centerX 200 gives 10.
        val endIndex = if (canvasWidthPx > 0) minOf(itCount, canvasWidthPx) else itCount

        val dashedLineStart = (((centerX - w) / scaleFactor).let { u5.a_2.o(it, 0f) }).toInt()
        val dashedLineEnd = (-centerX / scaleFactor).let { u5.a_2.o(it, 0f) }.toInt()

        val drawer = RulerTickDrawer(
            dashedLineStart,
            startIndex,
            colors,
            centerX,
            dashedLineEnd,
            endIndex
        )
        return drawScope.a(DrawCacheCommand(3, drawer))
    }
}
