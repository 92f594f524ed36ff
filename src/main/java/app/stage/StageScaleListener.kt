/*
 * Applies pinch scaling either to the selected stage element (mode 0) or to a ZoomImageView (any
 * other mode). onScaleBegin records the scale at the start of the pinch in baseScale. Each onScale
 * multiplies the detector's factor by that base, so the result is relative to the starting scale;
 * for example, a base of 1.5 and a factor of 2 give 3.
 */
package app.stage

import android.util.Log
import android.view.ScaleGestureDetector
import android.view.View
import app.zoom.ZoomImageView

class StageScaleListener(
    val target: View,
    val mode: Int,
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    var baseScale = 1f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        when (mode) {
            0 -> {
                val stageView = target as StageView2
                Log.d(stageView.logTag, "onScale: ${detector.scaleFactor}")
                // Skipped while a corner or split handle is being dragged, though a redraw is
                // still posted.
                if (!stageView.handleDragging) {
                    val stage = stageView.stage
                    val scaleFactor = detector.scaleFactor * baseScale
                    stage.selected?.let { selected ->
                        selected.scaleTo(scaleFactor)
                    }
                }
                stageView.postInvalidateOnAnimation()
                return super.onScale(detector)
            }
            else -> {
                (target as ZoomImageView).setScale(detector.scaleFactor * baseScale)
                return super.onScale(detector)
            }
        }
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        when (mode) {
            0 -> {
                val stageView = target as StageView2
                // With nothing selected, the base falls back to 1.
                baseScale = stageView.stage.selected?.scale ?: 1f
                return super.onScaleBegin(detector)
            }
            else -> {
                baseScale = (target as ZoomImageView).scale
                return super.onScaleBegin(detector)
            }
        }
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        when (mode) {
            0 -> {
                target as StageView2
                super.onScaleEnd(detector)
            }
            else -> super.onScaleEnd(detector)
        }
    }

}
