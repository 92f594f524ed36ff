/*
 * Loads an image URL through the view model's Coil loader on its viewModelScope and hands the
 * decoded Bitmap to call, with memory and disk caching on. When fullSize is false, the request is
 * bounded to maxDimension on both sides; otherwise no size is set here. load returns at once, and
 * call runs later from the coroutine.
 */
package app.editor2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.viewModelScope
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import resource.FileLoadListener

class CachedImageUrlListener(private val viewModel: MediaRenderViewModel, private val fullSize: Boolean) : FileLoadListener {
    override fun load(url: String, params: (String) -> Any?, call: (Bitmap) -> Any?) {
                viewModel.viewModelScope.launch {

            val imageRequest = ImageRequest.Builder(viewModel.appContext)
                .data(url)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .apply {
                    if (! fullSize) {
                        size(viewModel.maxDimension, viewModel.maxDimension)

                    }
                }
                .allowHardware(false)
                .build()
            val b = viewModel.loader.execute(imageRequest)

            val dr = b.drawable
            val drawable = (dr as? BitmapDrawable)
            // call is invoked only when the result holds a BitmapDrawable with a non-null bitmap.
            if (drawable == null) {

            } else {

                val b = drawable.bitmap
                if (b == null) {

                } else {
                    call.invoke(b)

                }
            }
        }

    }
}
