package text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** A text with its own style, lowered. */
object StyledText {
    /**
     * [text] in [color] (packed) at [fontSize] (packed TextUnit) with [fontWeight] and
     * [textAlign], on top of [style]; [lineHeight] (packed) and [underline] add to it. Bit i of
     * [default] set means parameter i takes its default.
     */
    @JvmStatic
    fun StyledText(
        modifier: Modifier?,
        text: String,
        style: TextStyle?,
        lineHeight: Long,
        underline: Boolean,
        color: Long,
        fontSize: Long,
        textAlign: TextAlign?,
        fontWeight: FontWeight?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            Text(
                text,
                modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
                color = Color(color.toULong()),
                fontSize = unpack(fontSize),
                fontWeight = fontWeight,
                textAlign = textAlign,
                lineHeight = if (default and 8 != 0) TextUnit.Unspecified else unpack(lineHeight),
                textDecoration = if (default and 16 == 0 && underline) TextDecoration.Underline else null,
                style = if (default and 4 != 0 || style == null) TextStyle.Default else style,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A TextUnit from its packed form (unit type in bits 32-39: 1 sp, 2 em; the float bits low). */
    private fun unpack(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            0x1_0000_0000L -> value.sp
            0x2_0000_0000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
