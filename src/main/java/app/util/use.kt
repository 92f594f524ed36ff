package app.util

import android.graphics.PointF
import android.graphics.RectF

/**
 * Compares this rect's size with the size last seen in [lastSize]; when it differs (or [lastSize]
 * was reset to 0, 0) the new size is stored and [onChange] runs.
 */
fun RectF.use(lastSize: PointF, onChange: () -> Unit) {
    if (lastSize.x != width() || lastSize.y != height()) {
        lastSize.set(width(), height())
        onChange()
    }
}
