/*
 * Treats a list of DataHolder drawers as one, drawing each in list order.
 */
package canvas.drawers

import android.graphics.Canvas
import drawing.DataHolder

class CompositeDrawer(private val drawers: List<DataHolder>) : DataHolder {

    override fun draw(progress: Float, canvas: Canvas, time: Long) {
        drawers.forEach { it.draw(progress, canvas, time) }
    }

}
