package com.google.android.gms.internal.measurement

import android.graphics.PointF

/**
 * A line segment from [r] to [y]; [kind] is the kind of split the segment belongs to. The end
 * points are filled in by the owner.
 */
class S1_2(@JvmField val kind: Int) {
    @JvmField
    val r: PointF = PointF()

    @JvmField
    val y: PointF = PointF()

    /** The point at [progress] (0 at [r], 1 at [y]) along the segment. */
    fun l(progress: Float): PointF = PointF(r.x + (y.x - r.x) * progress, r.y + (y.y - r.y) * progress)
}
