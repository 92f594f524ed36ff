/*
 * Loads the image at imagePath through the view model's Coil loader, with memory and disk caching
 * on and hardware bitmaps disallowed. It then publishes the drawable, which may be null, to
 * thumbnailState.
 */
package editor

import android.app.Application
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.garlero.sidebyside.ui.editor.OddyEditorVM

class ThumbnailLoader(private val viewModel: OddyEditorVM, private val imagePath: String) {
    suspend operator fun invoke() {
        val request = ImageRequest.Builder(viewModel.getApplication<Application>())
            .data(imagePath)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .allowHardware(false)
            .build()
        val drawable = viewModel.loader2.execute(request).drawable
        viewModel.thumbnailState.value = drawable
    }
}
