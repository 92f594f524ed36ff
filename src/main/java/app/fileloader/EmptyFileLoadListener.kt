/*
 * A FileLoadListener whose load ignores the path and never calls either callback.
 */
package app.fileloader

import resource.FileLoadListener

class EmptyFileLoadListener : FileLoadListener {
    override fun load(path: String, onError: (String) -> Any?, onLoaded: (android.graphics.Bitmap) -> Any?) {}
}
