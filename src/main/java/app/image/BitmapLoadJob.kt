/*
 * Loads the image at url through the given Coil ImageLoader, capping the request at 2048 by 2048
 * with inexact precision and with disk and memory caching enabled. It then reports through one of
 * the two callbacks: the bitmap on success, or the string "null" when the drawable has no bitmap.
 * Callbacks run directly in the calling coroutine.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import dimension.SizeFactory
import imaging.drawable
import imaging.fetch
import request.RequestBuilder
import coil.size.Precision
import coil.ImageLoader
import coil.request.CachePolicy
suspend fun loadBitmap(
    url: String,
    context: Context,
    useCache: Boolean,
    loader: ImageLoader,
    successCallback: (Bitmap) -> Unit,
    errorCallback: (String) -> Unit
) {
    Log.d("bbb", "load: $url")
    val targetSize = 2048
    val img = RequestBuilder(context)
    img.source = url
    img.diskPolicy = CachePolicy.ENABLED
    img.memoryPolicy = CachePolicy.ENABLED
    // With INEXACT precision, the decoded image need not match this square bound exactly.
    img.size(SizeFactory.of(targetSize, targetSize))
    img.precision = Precision.INEXACT
    img.useCache = useCache
    val request = img.build()
    val result = loader.fetch(request)
    Log.d("bbb", "drawable: " + result.drawable())
    val drawable = result.drawable()
    // Only bitmap-backed drawables can be handed on; anything else is reported as an error.
    val bitmap: Bitmap? = (drawable as? BitmapDrawable)?.bitmap
    if (bitmap != null) {
        successCallback.invoke(bitmap)
    } else {
        errorCallback.invoke("null")
    }
}
