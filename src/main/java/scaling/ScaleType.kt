package scaling

import android.graphics.Matrix
import android.graphics.Rect

/** How a child of a given size is placed in a parent rect (as a drawee's scale types do it). */
interface ScaleType {
    /** Writes into [outTransform] (and returns it) the transform that places the child. */
    fun getTransform(
        outTransform: Matrix,
        parentRect: Rect,
        childWidth: Int,
        childHeight: Int,
        focusX: Float,
        focusY: Float,
    ): Matrix
}
