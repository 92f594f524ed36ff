package guide

import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

/**
 * Alignment guides of the stage: rect holds the selected element's stage bounds, flags which
 * guide lines are snapped (2 centre x, 4 centre y, 0x10 left, 0x20 right, 0x40 top, 0x80 bottom).
 */
class GuideHelper {
    val rect = RectF()

    var flags = 0
        private set

    /** Thin lines at the thirds of the viewport. */
    val linePaint = Paint().apply {
        color = 0x80FFFFFF.toInt()
        strokeWidth = 2f
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    /** Lines of the guides the element is aligned to. */
    val centerPaint = Paint().apply {
        color = Color.MAGENTA
        strokeWidth = 3f
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    fun reset() {
        flags = 0
        rect.setEmpty()
    }

    fun setFlag(flag: Int) {
        flags = flags or flag
    }

    fun flagIsSet(flag: Int): Boolean = flags and flag != 0
}
