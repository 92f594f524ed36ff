/*
 * Calls Material 3 Text from a lowered call, where every optional argument comes with a bit in
 * default saying whether Text's own default is used instead. Packed colours are rebuilt through
 * Color's ULong form, and packed text units through unpack. Unlike the restartable functions
 * beside it, text opens no restart group of its own.
 */
package app.ui.compose

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Material 3 Text, lowered. */
object ThemedText {
    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     * textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
     * style); colours and text units come packed, bit i of [default] set means parameter i takes
     * its default.
     */
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        // Bit i of default is set when parameter i takes its default; text is parameter 0 and has
        // no default. For example, default 0b110 (6) uses Modifier and Color.Unspecified for bits
        // 1 and 2 and keeps every other argument as passed.
        fun d(i: Int) = default and (1 shl i) != 0
        // A null modifier or style also falls back to the default even when its bit is clear.
        // overflow 2 maps to Ellipsis, 3 maps to Visible and any other value maps to Clip.
        val body: @Composable () -> Unit = {
            Text(
                text,
                modifier = if (d(1) || modifier == null) Modifier else modifier,
                color = if (d(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (d(3)) TextUnit.Unspecified else unpack(fontSize),
                fontStyle = if (d(4)) null else fontStyle,
                fontWeight = if (d(5)) null else fontWeight,
                fontFamily = if (d(6)) null else fontFamily,
                letterSpacing = if (d(7)) TextUnit.Unspecified else unpack(letterSpacing),
                textDecoration = if (d(8)) null else textDecoration,
                textAlign = if (d(9)) null else textAlign,
                lineHeight = if (d(10)) TextUnit.Unspecified else unpack(lineHeight),
                overflow = if (d(11)) TextOverflow.Clip else if (overflow == 2) TextOverflow.Ellipsis else if (overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
                softWrap = if (d(12)) true else softWrap,
                maxLines = if (d(13)) Int.MAX_VALUE else maxLines,
                minLines = if (d(14)) 1 else minLines,
                onTextLayout = if (d(15)) null else onTextLayout,
                style = if (d(16) || style == null) LocalTextStyle.current else style,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A TextUnit from its packed form (unit type in bits 32-39: 1 sp, 2 em; the float bits low). */
    private fun unpack(packed: Long): TextUnit {
        // The low 32 bits are the raw float bits. For example, 0x1_4180_0000 has unit 1 and float
        // bits 0x41800000, which is 16f, giving 16.sp.
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        // Only bits 32-39 are compared; unit 0 or any other unknown unit gives
        // TextUnit.Unspecified, and the float is dropped.
        return when (packed and 0xFF00000000L) {
            0x1_0000_0000L -> value.sp
            0x2_0000_0000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
