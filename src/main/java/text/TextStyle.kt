package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** Compose's text style under its invented package name. */
typealias TextStyle = androidx.compose.ui.text.TextStyle

/**
 * The default-argument form of [TextStyle.copy] as the R8 code calls it: [color] and [fontSize] in
 * packed form and [fontWeight]; bit 0 of [mask] keeps the color, bit 1 the font size, bit 2 the
 * weight. The remaining parameters are only ever passed with their mask bit set, so they keep the
 * style's values.
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.copyDefault(
    style: TextStyle,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: Any?,
    letterSpacing: Long,
    fontFamily: Any?,
    textDecoration: Any?,
    textAlign: Int,
    lineHeight: Long,
    shadow: Any?,
    platformStyle: Any?,
    mask: Int,
): TextStyle = style.copy(
    color = if (mask and 1 != 0) style.color else Color(color.toULong()),
    fontSize = if (mask and 2 != 0) style.fontSize else unpackTextUnit(fontSize),
    fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
)

private fun unpackTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    return when (packed and 0xFF00000000L) {
        0x1_0000_0000L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Sp)
        0x2_0000_0000L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
}
