/*
 * Draws a ruler in a DrawScope: two runs of ticks through drawScrollIndicator, then a vertical
 * cursor at the horizontal centre. The first run passes true as the fourth argument and the second
 * passes false.
 */
package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Рисует деления линейки в двух диапазонах и центральный курсор.
 */
class RulerTickDrawer(
    val startTick: Int, val endTick: Int,
    val colors: SliderColors, val tickSpacing: Float,
    val minorStart: Int, val minorEnd: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val drawScope = p1 as DrawScope

        // Both ranges are inclusive, and a range draws nothing when its start exceeds its end.
        // Index 20 is major and 25 is not; -10 is major too, since -10 % 10 is 0.
        for (i in startTick..endTick) {
            val isMajor = i % 10 == 0
            drawScope.drawScrollIndicator(colors.tickColor, i, tickSpacing, true, isMajor)
        }

        for (i in minorStart..minorEnd) {
            val isMajor = i % 10 == 0
            drawScope.drawScrollIndicator(colors.tickColor, i, tickSpacing, false, isMajor)
        }

        // The cursor runs from the bottom edge up to 20% of the height at x = width / 2. For
        // example, a height of 100 gives y from 100 to 20.
        val cursorLeft = drawScope.size.width / 2
        val cursorTop = drawScope.size.height
        val cursorRight = drawScope.size.width / 2
        val cursorBottom = (drawScope.size.height * 0.2f)

        // mainColor is read as the packed ULong value of a Color.
        drawScope.drawLine(color = Color(colors.mainColor.toULong()),
            start = Offset(cursorLeft, cursorTop),
            end = Offset(cursorRight, cursorBottom),
            strokeWidth = 8f
        )
        return Unit
    }

}
