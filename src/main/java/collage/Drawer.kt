package collage

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import geometry.getScale

/**
 * What a collage cell paints: an image layer (CollageNodeDrawer) or a plain fill (ColorFill).
 * matrix places the content inside bounds, the cell's laid-out rectangle.
 */
interface Drawer {
    /** Layer index of the image this drawer shows; drawers without an image layer report -1. */
    val index: Int
        get() = -1

    val type: Int
        get() = 0

    val matrix: Matrix

    val bounds: RectF

    var alpha: Float

    fun draw(canvas: Canvas)

    /** Current scale of the content matrix. */
    val scale: Float
        get() = matrix.getScale()

    /** Scales the content about the centre of bounds so that its scale becomes [scale]. */
    fun zoomTo(scale: Float) {
        val current = matrix.getScale()
        if (current == 0f) return
        val factor = scale / current
        matrix.postScale(factor, factor, bounds.centerX(), bounds.centerY())
    }

    /** Adopts targetBounds as the cell's rectangle. */
    fun fitInto(targetBounds: RectF) {
        bounds.set(targetBounds)
    }

    fun setBounds(bounds: RectF) {
        this.bounds.set(bounds)
    }
}
