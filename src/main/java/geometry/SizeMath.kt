/*
 * Reads a Size's width or height through a static call, one value each.
 */
package geometry

import androidx.compose.ui.geometry.Size

/** Static accessors of [Size]. */
object SizeMath {
    @JvmStatic
    fun width(size: Size): Float = size.width

    @JvmStatic
    fun height(size: Size): Float = size.height
}
