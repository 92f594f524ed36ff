package app.ui.graphics

import android.graphics.Matrix
import app.stage.StageView2
import app.zoom.ZoomImageView
import kotlinx.coroutines.channels.ProducerScope

/**
 * One-argument callback whose work depends on [kind]:
 * 4 sends the value into the ProducerScope target (a callbackFlow of a collage's hover or lock
 * state); 6 rotates the element selected on the StageView2 target by the value in degrees;
 * 15 rotates the ZoomImageView target's image by the value in degrees about its focus.
 */
class ViewDelegate(val target: Any, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            4 -> (target as ProducerScope<Any?>).trySend(value)
            6 -> {
                val view = target as StageView2
                // A handle or split-line drag owns the gesture; rotation waits until it ends.
                if (!view.handleDragging && !view.disabled && !view.gone) {
                    view.stage.selected?.rotate(value as Float)
                    view.postInvalidateOnAnimation()
                }
            }
            15 -> {
                val view = target as ZoomImageView
                val matrix = Matrix()
                matrix.set(view.currentMatrix)
                matrix.postRotate(value as Float, view.focusX, view.focusY)
                view.applyMatrix(matrix, true)
            }
            else -> throw IllegalArgumentException("ViewDelegate kind $kind")
        }
        return Unit
    }
}
