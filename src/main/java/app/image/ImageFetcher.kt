/*
 * Adapts the listener's load call to loadBitmap by launching it in a new coroutine scope on the IO
 * dispatcher. load returns at once, and either callback runs later on that coroutine, off the
 * caller's thread.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resource.FileLoadListener
import coil.ImageLoader

class ImageFetcher(
    val context: Context,
    val useCache: Boolean,
    val loader: ImageLoader
) : FileLoadListener {

    override fun load(url: String, err: (String) -> Any?, callback: (Bitmap) -> Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            loadBitmap(url, context, useCache, loader, { callback(it) }, { err(it) })
        }
    }

}
