package app.editor.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object ControlButton {
    /**
     * Image(painter, description, modifier, alignment, contentScale, alpha, colorFilter), lowered:
     * the default mask's bits 4, 8, 16, 32 and 64 use the default modifier, alignment, scale, alpha
     * and colour filter (z4.a_2.f).
     */
    @JvmStatic
    fun Draw(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = z4.a_2.f(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
}
