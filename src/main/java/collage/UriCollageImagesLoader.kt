package collage

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import resource.FileLoadListener

/** Loads the images of a collage's cells from their uris through the editor's loader. */
class UriCollageImagesLoader(private val loader: FileLoadListener) {
    fun load(uri: Uri, onLoaded: (Bitmap) -> Unit) {
        loader.load(
            uri.toString(),
            { error -> Log.e("UriCollageImagesLoader", "load $uri failed: $error") },
            { bitmap -> onLoaded(bitmap) },
        )
    }
}
