package resource

import android.graphics.Bitmap

/**
 * Loads the image at path (a file path, content uri or url) and hands the bitmap to onLoaded, or
 * an error message to onError. Either callback may run on another thread.
 */
interface FileLoadListener {
    fun load(path: String, onError: (String) -> Any?, onLoaded: (Bitmap) -> Any?)
}
