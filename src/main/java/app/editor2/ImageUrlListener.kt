/*
 * Loads an image URL through the view model's Coil loader on its viewModelScope, with memory and
 * disk caching on and size bounded to 1200 by 1200. The Bitmap goes to call. load returns right
 * away; call is invoked only when the result's drawable is a BitmapDrawable with a non-null
 * bitmap.
 */
package app.editor2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.viewModelScope
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import resource.FileLoadListener

class ImageUrlListener(private val viewModel: MediaRenderViewModel) : FileLoadListener {
    override fun load(url: String, params: (String) -> Any?, call: (Bitmap) -> Any?) {
        viewModel.viewModelScope.launch {
                val height = 1200
                val width = 1200

                val imageRequest = ImageRequest.Builder(viewModel.appContext)
                    .data(url)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .size(width, height)
                    .allowHardware(false)
                    .build()
         val b = viewModel.loader.execute(imageRequest)

            val dr = b.drawable
            val drawable = (dr as? BitmapDrawable)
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
