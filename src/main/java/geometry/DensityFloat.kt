package geometry

import androidx.compose.ui.geometry.Size

/** Size's width and height as static reads. */
object DensityFloat {
    /** size.width */
    @JvmStatic
    fun width(size: Size): Float = size.width

    /** size.height */
    @JvmStatic
    fun height(size: Size): Float = size.height
}
