/*
 * Calls Material 3 Text from a flat argument list. Each parameter either passes through, with raw
 * colors and text units unpacked, or takes the library default when its bit in the defaults mask
 * is set. The call runs inside a composable lambda invoked with the supplied composer, and
 * overflow is mapped from an Int by a private lookup.
 */
package V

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
import f1.invoke

/** R8 holder of androidx.compose.material3's Text.kt. */
object v0_2 {
    /**
     * material3 Text(String, ...) in lowered form: colors and text units arrive raw, overflow as
     * its raw Int; bit i of [defaults] makes parameter i take the library default.
     */
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String?,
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
        onTextLayout: Function1<*, *>?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // Modifier is bit 1 and style is bit 16, in declaration order. For example, defaults = 6
        // sets bits 1 and 2, so modifier becomes Modifier and color becomes Color.Unspecified,
        // while every other argument passes through.
        fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
        // The text, and a modifier or style that is not defaulted, are unwrapped with !!, so a
        // null there throws; onTextLayout alone falls back to an empty callback when it is null.
        val content: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            Text(
                text = text!!,
                modifier = if (isDefault(1)) Modifier else modifier!!,
                color = if (isDefault(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (isDefault(3)) TextUnit.Unspecified else TextUnit.invoke(fontSize),
                fontStyle = if (isDefault(4)) null else fontStyle,
                fontWeight = if (isDefault(5)) null else fontWeight,
                fontFamily = if (isDefault(6)) null else fontFamily,
                letterSpacing = if (isDefault(7)) TextUnit.Unspecified else TextUnit.invoke(letterSpacing),
                textDecoration = if (isDefault(8)) null else textDecoration,
                textAlign = if (isDefault(9)) null else textAlign,
                lineHeight = if (isDefault(10)) TextUnit.Unspecified else TextUnit.invoke(lineHeight),
                overflow = if (isDefault(11)) TextOverflow.Clip else overflowOf(overflow),
                softWrap = if (isDefault(12)) true else softWrap,
                maxLines = if (isDefault(13)) Int.MAX_VALUE else maxLines,
                minLines = if (isDefault(14)) 1 else minLines,
                onTextLayout = if (isDefault(15) || onTextLayout == null) ({}) else onTextLayout as (TextLayoutResult) -> Unit,
                style = if (isDefault(16)) LocalTextStyle.current else style!!,
            )
        }
        // The lambda is called in its runtime shape, a function of composer and flags, with 0
        // flags, so Text receives no change information about its arguments from here.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** TextOverflow from its raw value (1 Clip, 2 Ellipsis, 3 Visible). */
    private fun overflowOf(value: Int): TextOverflow = when (value) {
        // Any value other than 2 or 3, including 1 and out-of-range numbers such as 0 or 7, gives
        // Clip.
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
