package imageview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** Holder of Coil's image composable under an invented name. */
object ImageComposable {

    /** AsyncImage(request, no description, modifier) cropped to the bounds, lowered. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun asyncImage(request: ImageRequest, modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            AsyncImage(model = request, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
