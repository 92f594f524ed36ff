package app.fileloader

import resource.FileLoadListener

/**
 * Ignores every load error, for callers that require a listener but need no handling.
 */
class EmptyFileLoadListener : FileLoadListener {
    override fun onLoadError(filePath: String, loadError: De.c_2, onLoaded: De.c_2) {}
}
