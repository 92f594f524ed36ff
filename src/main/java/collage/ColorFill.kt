/*
 * A Drawer that fills the whole current canvas clip with one colour, so the caller's clip decides
 * where it appears.
 */
package collage

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF

class ColorFill(private val color: Int, override val type: Int) : Drawer {
    override val matrix: Matrix = Matrix()
    override val bounds: RectF = RectF()
    override var alpha: Float = 1f
    override fun draw(canvas: Canvas) {
        canvas.drawColor(color)
    }

    override fun setBounds(bounds: RectF) {
        this.bounds.set(bounds)
    }
}
