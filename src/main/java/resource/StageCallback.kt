/*
 * For type 0, installs the given Bitmap on its BitmapElement and runs transformDb; any other type
 * loads the given Uri as a path.
 */
package resource

import android.graphics.Bitmap
import android.net.Uri

class StageCallback(private val owner: BitmapElement, private val type: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                owner.setBitmap(p1 as Bitmap)
                owner.transformDb?.invoke()
            }
            else -> owner.loadFromPath((p1 as Uri).toString())
        }
        return Unit
    }
}
