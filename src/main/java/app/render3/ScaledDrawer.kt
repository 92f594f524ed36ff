/*
 * Draws a StageView onto a canvas, stretched to fill the canvas, and draws nothing when there is
 * no layer.
 */
package app.render3

import android.graphics.Canvas
import app.render.DataHolder
import app.stage.StageView

class ScaledDrawer(private val layer: StageView?) : DataHolder {

    override fun draw(fraction: Float, canvas: Canvas, density: Long) {
        layer ?: return

        // Scale the layer so that it fills the whole canvas.
        val sx = canvas.width / layer.viewWidth.toFloat()
        // A 1080×1920 canvas with a 540×960 view gives sx = sy = 2.
        val sy = canvas.height / layer.viewHeight.toFloat()

        val save = canvas.save()

        canvas.scale(sx, sy, 0f, 0f)
        try {
            layer.draw(canvas, density)
        } finally {
            // Restoring in finally removes the scale even if the layer's draw throws.
            canvas.restoreToCount(save)
        }
    }
}
