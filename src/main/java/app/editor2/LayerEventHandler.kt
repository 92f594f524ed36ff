/*
 * Loads an image file into a software bitmap and passes the outcome to one of two callbacks.
 */
package app.editor2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.viewModelScope
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import resource.FileLoadListener

/** Loads a content layer's image through the view model's image loader. */
class LayerEventHandler(private val viewModel: MediaRenderViewModel) : FileLoadListener {
    override fun load(path: String, onError: (String) -> Any?, onLoaded: (Bitmap) -> Any?) {
        // load returns at once. The request runs later on the view model's scope, which uses the
        // main dispatcher, so both callbacks run on the main thread.
        viewModel.viewModelScope.launch {
            // The decoded size is capped at maxDimension on each side. allowHardware false asks
            // for a bitmap whose pixels can be read.
            val request = ImageRequest.Builder(viewModel.appContext)
                .data(path)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .size(viewModel.maxDimension, viewModel.maxDimension)
                .allowHardware(false)
                .build()
            // When the result holds no BitmapDrawable, bitmap is null and onError gets a message
            // naming the path.
            val bitmap = (viewModel.loader.execute(request).drawable as? BitmapDrawable)?.bitmap
            if (bitmap != null) onLoaded(bitmap) else onError("no image at $path")
        }
    }
}
