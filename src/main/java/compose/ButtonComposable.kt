package compose

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import geometry.getScale
import kotlin.math.hypot

/** Invented holder of the stage's geometry helpers. */
object ButtonComposable {
    /**
     * Puts the centre of rect into point and then runs action (the same helper as
     * geometry.ButtonComposable.applyToRect).
     */
    @JvmStatic
    fun withOffset(rect: RectF, point: PointF, action: () -> Any?) =
        geometry.ButtonComposable.applyToRect(rect, point, action)

    /** Euclidean distance between two points. */
    @JvmStatic
    fun distance(first: PointF, second: PointF): Float = hypot(second.x - first.x, second.y - first.y)

    /** Uniform scale of the matrix, rotation left out. */
    @JvmStatic
    fun scaleOf(matrix: Matrix): Float = matrix.getScale()
}
