package geometry

import android.graphics.PointF
import android.graphics.RectF

object ButtonComposable {
    /**
     * Puts the centre of rect into point and then runs action, which rebuilds whatever depends on
     * the rectangle (for a stage element: its rounded clip path).
     */
    @JvmStatic
    fun applyToRect(rect: RectF, point: PointF, action: () -> Any?) {
        point.set(rect.centerX(), rect.centerY())
        action.invoke()
    }
}
