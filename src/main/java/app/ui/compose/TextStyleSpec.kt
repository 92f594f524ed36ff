package app.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.TextStyle

/** Text style copies. */
object TextStyleSpec {
    /**
     * [style] with [color] (packed) and [drawStyle] replaced where [default] asks for them: bit 0
     * clear replaces the colour, bit 14 clear the draw style (TextStyle.copy's mask); the other
     * arguments of the copy are kept from [style].
     */
    @JvmStatic
    fun copyWith(
        style: TextStyle,
        color: Long,
        fontSize: Long,
        fontWeight: Any?,
        fontStyle: Any?,
        letterSpacing: Long,
        background: Any?,
        drawStyle: DrawStyle?,
        textAlign: Int,
        lineHeight: Long,
        shadow: Any?,
        textDecoration: Any?,
        default: Int,
    ): TextStyle = style.copy(
        color = if (default and 1 != 0) style.color else Color(color.toULong()),
        drawStyle = if (default and (1 shl 14) != 0) style.drawStyle else drawStyle,
    )
}
