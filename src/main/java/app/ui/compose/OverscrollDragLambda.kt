/*
 * Drag handler that adds each delta to a shared offset and, when maxPx is positive, clamps the
 * offset to ±maxPx. It reports -offset / 20 to onOffsetChange and returns only the part of the
 * delta that was actually applied.
 */
package app.ui.compose

import Ee.g

class OverscrollDragLambda(
    val offset: kotlin.jvm.internal.Ref.FloatRef,
    val maxPx: Float,
    val onOffsetChange: De.c_2
) : De.c_2 {

    override fun invoke(p1: Any?): Any? {
        var delta = p1 as Float
        offset.g += delta
        if (maxPx > 0f) {
            // Example with maxPx 100: an offset of 90 plus a delta of 30 gives 120. The excess is
            // 20, so the offset is clamped to 100, -5 is reported and 10 is returned.
            if (offset.g > maxPx) {
                val excess = offset.g - maxPx
                offset.g = maxPx
                onOffsetChange.invoke(-maxPx / 20f)
                delta -= excess
            } else if (offset.g < -maxPx) {
                val excess = -maxPx - offset.g
                offset.g = -maxPx
                onOffsetChange.invoke(-(-maxPx) / 20f)
                delta += excess
            } else {
                onOffsetChange.invoke(-offset.g / 20f)
            }
        } else {
            onOffsetChange.invoke(-offset.g / 20f)
        }
        return delta
    }
}
