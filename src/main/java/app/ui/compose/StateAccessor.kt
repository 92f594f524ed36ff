/*
 * Reads target.value and returns it narrowed by kind; for kinds above 9 or below 0 it mirrors a
 * sticker's matrix instead and returns Unit.
 */
package app.ui.compose

import app.collage.CollageElement
import app.stagelabel.StagePathLabel
import app.stage.StageElement
import resource.BitmapElement
import ui.layout.SizedElement

class StateAccessor(
    val target: Y.U0_2<*>,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 and 5 use hard casts, so a value of another type throws; the other kinds
            // yield null on a mismatch.
            0 -> target.value as Boolean
            1 -> target.value as? StagePathLabel
            2 -> target.value as? BitmapElement
            3 -> target.value as? CollageElement
            4 -> {
                // Kind 4 returns the value only when it is a StageElement that is neither a
                // StagePathLabel nor a BitmapElement, and null otherwise.
                val isLabel = target.value is StagePathLabel
                var element: StageElement? = null
                if (!isLabel && target.value !is BitmapElement) {
                    val value = target.value
                    if (value is StageElement) {
                        element = value
                    }
                }
                element
            }
            5 -> target.value as StageElement?
            6 -> (target.value as StageElement?) as? CollageElement
            7 -> (target.value as StageElement?) as? StagePathLabel
            8 -> (target.value as StageElement?) as? BitmapElement
            9 -> (target.value as StageElement?) as? SizedElement
            else -> {
                // Mirrors the sticker horizontally within its bounds
                val sticker = target.value as BitmapElement?
                if (sticker != null) {
                    val matrix = sticker.matrix
                    // A point already mapped to x ends at width minus x, so with width 100, x 0
                    // lands at 100 and x 100 at 0.
                    matrix.postScale(-1f, 1f)
                    matrix.postTranslate(sticker.bounds.width(), 0f)
                }
                Unit
            }
        }
    }
}
