package app.ui.util4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size

/** The center image of a template card, loaded from [url] at [size] and scaled by [scale]. Lowered form. */
@Suppress("UNCHECKED_CAST")
fun TemplateCenterImage(url: String, modifier: Modifier, size: Size, scale: ContentScale, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1408723411)
    val body: @Composable () -> Unit = {
        val request = ImageRequest.Builder(LocalContext.current).data(url).size(size).build()
        AsyncImage(model = request, contentDescription = null, modifier = modifier, contentScale = scale)
    }
    (body as (Composer, Int) -> Unit).invoke(restart, 0)
    restart.endRestartGroup()?.updateScope { next, _ -> TemplateCenterImage(url, modifier, size, scale, next, changed or 1) }
}
