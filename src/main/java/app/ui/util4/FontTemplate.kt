/*
 * Draws a text template as two images stacked in a Box, both requested at the same size and scaled
 * the same way. It then registers a restart action that calls FontTemplate again with the same
 * arguments.
 */
package app.ui.util4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.model.ColorPalette
import app.template.ui.TemplateItemUIData
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size

/**
 * The picture of a text template: its background image with the center image over it, tinted
 * with the template's tint color (no tint for ColorPalette.NONE); both loaded at [size] and scaled
 * by [scale]. Lowered form.
 */
@Suppress("UNCHECKED_CAST")
fun FontTemplate(modifier: Modifier, size: Size, scale: ContentScale, data: TemplateItemUIData, composer: Composer, changed: Int) {
    // No parameter is compared, so the body runs every time this group is composed.
    val restart = composer.startRestartGroup(1766380315)
    val body: @Composable () -> Unit = {
        val context = LocalContext.current
        val tint = data.centerImgTintColor
        Box(modifier, contentAlignment = Alignment.Center) {
            // The background is drawn first, so the center image covers it; it has no content
            // description.
            AsyncImage(
                model = ImageRequest.Builder(context).data(data.bgUrl).size(size).build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = scale
            )
            // Only NONE leaves the center image untinted; any other value, DEFAULT included, is
            // applied through ColorFilter.tint.
            AsyncImage(
                model = ImageRequest.Builder(context).data(data.centerImgUrl).size(size).build(),
                contentDescription = data.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = scale,
                colorFilter = if (tint == ColorPalette.NONE) null else ColorFilter.tint(Color(tint.color))
            )
        }
    }
    (body as (Composer, Int) -> Unit).invoke(restart, 0)
    // changed or 1 sets the force bit for the restarted call.
    restart.endRestartGroup()?.updateScope { next, _ -> FontTemplate(modifier, size, scale, data, next, changed or 1) }
}
