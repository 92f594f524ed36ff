package z4

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** The foundation Image composable, kept by R8 as a static of one class. */
object a_2 {

    /**
     * Image(painter, ...) in lowered form; a set bit i of [defaults] gives parameter i (modifier
     * 2, alignment 3, content scale 4, alpha 5, colour filter 6) its default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val image: @Composable () -> Unit = {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
                alignment = if (defaults and 8 != 0) Alignment.Center else alignment ?: Alignment.Center,
                contentScale = if (defaults and 16 != 0) ContentScale.Fit else contentScale ?: ContentScale.Fit,
                alpha = if (defaults and 32 != 0) DefaultAlpha else alpha,
                colorFilter = if (defaults and 64 != 0) null else colorFilter
            )
        }
        (image as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
