package S0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import f1.a
import f1.invoke

/** R8 name of androidx.compose.ui.text.TextStyle; colors and text units are raw Longs. */
typealias N_2 = TextStyle

/** TextStyle.Default. */
val TextStyle.Companion.d: TextStyle
    get() = Default

/**
 * TextStyle.copy(...) in R8's shortened `$default` form: the parameters kept are color,
 * fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, shadow, textAlign, lineHeight,
 * textIndent and platformStyle; bit i of [mask] is the default bit of copy's parameter i (0 color,
 * 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 12 textDecoration, 13 shadow,
 * 15 textAlign, 17 lineHeight, 18 textIndent, 19 platformStyle); a defaulted parameter keeps the
 * style's own value.
 */
fun TextStyle.Companion.a(
    style: TextStyle,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    shadow: Shadow?,
    textAlign: Int,
    lineHeight: Long,
    textIndent: TextIndent?,
    platformStyle: PlatformTextStyle?,
    mask: Int,
): TextStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return style.copy(
        color = if (given(0)) Color(color.toULong()) else style.color,
        fontSize = if (given(1)) TextUnit.invoke(fontSize) else style.fontSize,
        fontWeight = if (given(2)) fontWeight else style.fontWeight,
        fontFamily = if (given(5)) fontFamily else style.fontFamily,
        letterSpacing = if (given(7)) TextUnit.invoke(letterSpacing) else style.letterSpacing,
        textDecoration = if (given(12)) textDecoration else style.textDecoration,
        shadow = if (given(13)) shadow else style.shadow,
        textAlign = if (given(15)) (TextAlign.values().firstOrNull { it.hashCode() == textAlign } ?: TextAlign.Unspecified) else style.textAlign,
        lineHeight = if (given(17)) TextUnit.invoke(lineHeight) else style.lineHeight,
        textIndent = if (given(18)) textIndent else style.textIndent,
        platformStyle = if (given(19)) platformStyle else style.platformStyle,
    )
}

/** The style's SpanStyle (R8 field a). */
val TextStyle.a: SpanStyle
    get() = toSpanStyle()

/** SpanStyle.fontSize, packed (R8 field b). */
val SpanStyle.b: Long
    get() = fontSize.a
