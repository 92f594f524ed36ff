/*
 * Shows a product picture through a restart group that can skip the body when the url is known to
 * be unchanged.
 */
package support

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.compose.TitleContentLambda
import coil.compose.AsyncImage

/** Composables of the store screens in lowered form. */
object UiHelpers {
    /** The picture of a product, loaded from [url], as wide as the screen. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun productImage(url: String, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-2083950562)
        // Unless bits 1-2 of changed already say, this asks the composer whether url changed: 4
        // means changed, 2 means same. For example, changed 0 with the same url gives 2.
        val dirty = if (changed and 6 == 0) changed or (if (restart.changed(url)) 4 else 2) else changed
        if (dirty and 3 == 2 && restart.skipping) {
            restart.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = {
                AsyncImage(model = url, contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
            }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        // Registers how to rerun for recomposition, with the same url and changed; nothing is
        // registered when endRestartGroup returns null.
        restart.endRestartGroup()?.updateScope(TitleContentLambda(url, changed, 3) as (Composer, Int) -> Unit)
    }
}
