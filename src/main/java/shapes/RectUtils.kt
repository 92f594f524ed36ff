package shapes

import android.graphics.RectF

object RectUtils {
    /** Grows rect by amount on every side. */
    @JvmStatic
    fun expand(rect: RectF, amount: Float) {
        rect.inset(-amount, -amount)
    }
}
