package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/** Invented holder of androidx.compose.material's Text (see Q.t3_2). */
object TextComposable {
    /** material's LocalTextStyle. */
    @JvmField
    val localTextStyle: androidx.compose.runtime.ProvidableCompositionLocal<TextStyle> = androidx.compose.material.LocalTextStyle

    /** material Text(String, ...), lowered; same parameters as Q.t3_2.b. */
    @JvmStatic
    fun text(
        text: String?, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Q.t3_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}
