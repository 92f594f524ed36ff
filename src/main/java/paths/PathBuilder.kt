package paths

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import colors.ColorsDao
import com.google.android.gms.internal.measurement.S1_2

/**
 * Builds the two halves of a split collage cell. The divider runs in the strategy's direction
 * through the point at [progress] along the segment from segment.r to segment.y; the first half
 * is the part of bounds on the segment start's side, the second half the rest.
 */
class PathBuilder(private val strategy: ColorsDao) {

    fun build(bounds: RectF, progress: Float, first: Boolean, segment: S1_2): Path {
        val start = segment.r as PointF
        val end = segment.y as PointF
        val px = start.x + (end.x - start.x) * progress
        val py = start.y + (end.y - start.y) * progress
        // Divider: a*x + b*y + c = 0, parallel to the strategy line and through (px, py).
        val a = strategy.line.coefficientA
        val b = strategy.line.coefficientB
        val c = -(a * px + b * py)
        var startSide = Math.signum(a * start.x + b * start.y + c)
        if (startSide == 0f) {
            startSide = -Math.signum(a * end.x + b * end.y + c)
        }
        if (startSide == 0f) startSide = 1f
        val keepSide = if (first) startSide else -startSide

        val corners = listOf(
            PointF(bounds.left, bounds.top),
            PointF(bounds.right, bounds.top),
            PointF(bounds.right, bounds.bottom),
            PointF(bounds.left, bounds.bottom),
        )
        // Clips the rectangle to the kept half-plane (Sutherland-Hodgman with one edge).
        val kept = ArrayList<PointF>()
        for (i in corners.indices) {
            val current = corners[i]
            val next = corners[(i + 1) % corners.size]
            val currentValue = (a * current.x + b * current.y + c) * keepSide
            val nextValue = (a * next.x + b * next.y + c) * keepSide
            if (currentValue >= 0f) kept.add(current)
            if ((currentValue >= 0f) != (nextValue >= 0f)) {
                val t = currentValue / (currentValue - nextValue)
                kept.add(PointF(current.x + (next.x - current.x) * t, current.y + (next.y - current.y) * t))
            }
        }
        val path = Path()
        if (kept.isEmpty()) return path
        path.moveTo(kept[0].x, kept[0].y)
        for (i in 1 until kept.size) {
            path.lineTo(kept[i].x, kept[i].y)
        }
        path.close()
        return path
    }
}
