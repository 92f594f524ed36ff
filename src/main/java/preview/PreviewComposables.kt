/*
 * Shows a picked image file through Coil's AsyncImage, filling the space and cropping. It works
 * directly on the Composer, so it manages its own restart group and its change and skip bits.
 */
package preview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import java.io.File

/** Preview composables of the media the user picked. */
object PreviewComposables {
    /**
     * The picked image [file] filling the available space, cropped; nothing while there is no file.
     * Lowered form.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun drawImagePreview(file: File?, composer: Composer, changed: Int, defaults: Int) {
        val restart = composer.startRestartGroup(-1573320497)
        // When the caller has not settled the file bits (changed and 6 == 0), they are set from
        // the composer's comparison: 4 if the file changed, 2 if it did not.
        val dirty = if (changed and 6 == 0) changed or (if (restart.changed(file)) 4 else 2) else changed
        // Skips only when the file is known unchanged and the composer is skipping; e.g. dirty 2
        // gives 2 and 3 = 2, while dirty 4 gives 0.
        if (dirty and 3 == 2 && restart.skipping) {
            restart.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = {
                if (file != null) {
                    AsyncImage(
                        model = file,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        // A restart passes changed or 1, so dirty and 3 is never 2 and the restarted call always
        // redraws.
        restart.endRestartGroup()?.updateScope { next, _ -> drawImagePreview(file, next, changed or 1, defaults) }
    }
}
