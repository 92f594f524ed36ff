/*
 * Renders a LoadedItem within the caller's composer: an ImageBitmap or Painter becomes an Image, a
 * null value draws nothing, and any other value is shown as its text. After the element is drawn,
 * callbacks are told which value was shown.
 */
package loader

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import compat.ContentCallbacks

/** Draws a loaded item, lowered: an image or a painter as an Image, anything else as its text. */
object LoadedContent {
    @JvmStatic
    fun content(item: LoadedItem, onAction: Function0<*>?, modifier: Modifier?, callbacks: ContentCallbacks?, composer: Composer, changed: Int) {
        // The modifier defaults to an empty Modifier. A non-null onAction makes the drawn element
        // clickable, and a click calls it.
        val body: @Composable () -> Unit = {
            val base = modifier ?: Modifier
            val used = if (onAction != null) base.clickable { onAction.invoke() } else base
            when (val value = item.value) {
                is ImageBitmap -> Image(value, null, used)
                is Painter -> Image(value, null, used)
                // Nothing is drawn here, but the SideEffect below still reports null as shown.
                null -> {}
                else -> Text(value.toString(), used)
            }
            SideEffect { callbacks?.onShown(item.value) }
        }
        // The lambda runs directly on the given composer with changed flags of 0, so the incoming
        // changed value is never read.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
