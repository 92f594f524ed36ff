/*
 * Wraps one ColorSwatch call in the composer-and-flags function shape. invoke builds the swatch
 * from the stored modifier, the palette, size as Dp and width read as a Color, then runs it once.
 */
package app.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.model.ColorPalette

class ColorFrameContent(
    val modifier: androidx.compose.ui.Modifier,
    val color: ColorPalette,
    val size: Float,
    val width: Long,
    val action: (Any?, Any?, Any?) -> Any?,
    val mode: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        // The incoming flags are ignored. The swatch gets mode with its low bit set instead, so
        // mode 4 passes 5 into Y.d_2.a0.
        val swatch: @Composable () -> Unit = {
            ColorSwatch(
                modifier,
                color,
                Dp(size),
                Color(width.toULong()),
                action as @Composable BoxScope.() -> Unit
            )
        }
        (swatch as (Composer, Int) -> Unit).invoke(composer, Y.d_2.a0(mode or 1))
    }
}
