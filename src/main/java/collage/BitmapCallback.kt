/*
 * A bitmap callback for a CollageNodeDrawer. Kind 0 fits the image when the owner's bounds are
 * non-empty. Any other kind stores the bitmap and fires the pending callback.
 */
package collage

import android.graphics.Bitmap
import functions.OneArgFunction

class BitmapCallback(val owner: CollageNodeDrawer, val kind:Int) : OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val bm = p1 as Bitmap
                if (owner.bounds.width() > 0 && owner.bounds.height() > 0) {
                    owner.fitImage(bm.width.toFloat(), bm.height.toFloat())
                }
            }
            else -> {
                val it = p1 as Bitmap
                owner.bitmap = it
                owner.callback?.invoke(it)
                // Clearing the callback makes it fire at most once per assignment.
                owner.callback = null
            }
        }
        return Unit
    }
}
