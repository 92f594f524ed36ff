package texts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.compose.util.AppUtils
import f1.a

/** Text that shrinks to fit its width (see AppUtils.drawStyledText), in its lowered form. */
object StyledText {
    /**
     * [text] in [style], its font size lowered step by step until it fits the width or reaches
     * [minFontSize] (packed TextUnits and raw colors). Bit i of [defaults] defaults parameter i:
     * 0 modifier, 3 minFontSize (8.sp), 4 debug (false), 5 color and 6 fontSize (unspecified: the
     * style's), 7 textAlign (unspecified), 8 fontWeight (the style's).
     */
    @JvmStatic
    fun styledText(
        modifier: Modifier?,
        text: String,
        style: TextStyle,
        minFontSize: Long,
        debug: Boolean,
        color: Long,
        fontSize: Long,
        textAlign: TextAlign?,
        fontWeight: FontWeight?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        AppUtils.drawStyledText(
            if (default(0)) Modifier else modifier ?: Modifier,
            text,
            style,
            if (default(5)) androidx.compose.ui.graphics.Color.Unspecified.value.toLong() else color,
            if (default(4)) false else debug,
            if (default(6)) TextUnit.Unspecified.a else fontSize,
            if (default(3)) 8.sp.a else minFontSize,
            if (default(7)) TextAlign.Unspecified else textAlign ?: TextAlign.Unspecified,
            if (default(8)) null else fontWeight,
            composer,
            changed,
            0,
        )
    }
}
