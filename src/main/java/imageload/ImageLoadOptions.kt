package imageload

import android.util.Log

/**
 * Error callback handed to a FileLoadListener; the failure message is logged and the drawer keeps
 * its placeholder.
 */
class ImageLoadOptions(val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        Log.e("CollageNodeDrawer", "image load failed ($kind): $error")
        return Unit
    }
}
