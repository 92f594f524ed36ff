/*
 * Draws text in strong weight at packed size 82, stroked as an outline over the ambient text style
 * read from the composer. It skips the group when text's change bits and the composer's skipping
 * state allow it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.buy

import android.graphics.CornerPathEffect
import androidx.compose.runtime.Composer
import app.ui.compose.ColorValues
import app.ui.compose.outline
import app.ui.compose.PlatformPathEffect
import app.ui.compose.StrokeStyle
import material.TextComposable
import app.ui.compose.TextStyleSpec
import app.ui.compose.TextWeights
import app.ui.util.AppUtils

object StyledTextLambda : Function3<String, Composer, Int, Unit> {
    override fun invoke(text: String, composer: Composer, baseFlags: Int) {
        var flags = baseFlags
        // When the caller leaves text's bits at zero, the composer decides: 4 if text changed, 2
        // if not.
        if ((baseFlags and 0b1110) == 0) {
            flags = baseFlags or if (composer.changed(text)) 4 else 2
        }
        if ((((flags and 0b1011011) xor 0b10010) != 0) || !composer.skipping) {
            val fontSize = AppUtils.packIntBits(82)
            val baseStyle = composer.consume(TextComposable.localTextStyle)
            // A CornerPathEffect with radius 0 leaves the stroke corners unrounded.
            val pathEffect = PlatformPathEffect(CornerPathEffect(0.0f))
            // Draws the text as an outline of width 7
            val style = TextStyleSpec.copyWith(
                baseStyle, ColorValues.outline, 0L, null, null, 0L, null,
                StrokeStyle(7.0f, 0.0f, 1, 0, pathEffect), 0, 0L, null, null, 16760830,
            )
            // Only text's change bits are forwarded, ORed with constant bits for the other
            // arguments. For example, with flags 2 the call receives 0x30c02.
            TextComposable.text(
                text, null, 0L, fontSize, null, TextWeights.strong, null, 0L, null, null,
                0L, 0, false, 0, 0, null, style, composer,
                (flags and 0b1110) or 0x00030c00, 0, 65494,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
