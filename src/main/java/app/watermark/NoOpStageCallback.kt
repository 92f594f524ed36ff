package app.watermark

import android.graphics.Bitmap
import resource.FileLoadListener

/**
 * Neither onLoaded nor onError is ever called, for any type value.
 */
class NoOpStageCallback(val type: Int) : FileLoadListener {
    override fun load(path: String, onError: (String) -> Any?, onLoaded: (Bitmap) -> Any?) {
        // Both variants ignore the request.
        when (type) {
            0 -> {
                return
            }

            else -> return
        }
    }
}
