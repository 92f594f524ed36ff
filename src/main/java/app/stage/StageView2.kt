/*
 * A custom view that draws a stage scaled to its measured size and feeds touches to it. Every
 * event goes to a GestureDetector and a ScaleGestureDetector with mode 0 listeners, which set
 * handleDragging and the animator's anchor. onTouchEvent then does the handle rotation, handle
 * scaling and split-line dragging itself on single-pointer events. On release it finishes input
 * strokes and clears the drag state. Each draw paints the stage and the selection frame and then
 * schedules the next frame, so the view keeps redrawing while it is not gone.
 */
package app.stage

import tasks.DelayedInvalidate
import callbacks.NoArgAction
import callbacks.OneArgFunction
import app.geometry.Line
import app.scroll.DispatchLambda
import app.stagelabel.StagePathLabel
import app.ui.graphics.ViewDelegate
import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import collage.DrawableNode
import collage.SplitCollageNode
import com.garlero.sidebyside.R
import compose.ButtonComposable
import render.SwitchInvoker
import stage.background.StageBackgroundElement
import numbers.FloatMath
import gestures.MotionHandler
import drawables.DrawableLoader

class StageView2(context: Context) : View(context, null, 0) {
    /**
     * When true, each draw stamps stageTime with the wall clock, and the stageTime setter passes
     * it on to stage.lastTouchTime.
     */
    var realTimeClock = false
    val logTag = "StageView"
    val touchTracker = MotionHandler(ViewDelegate(this, 6))
    val gestureDetector = GestureDetector(context, StageGestureListener(this, 0))
    val scaleDetector = ScaleGestureDetector(context, StageScaleListener(this, 0))

    /**
     * Both setters post a redraw. gone stops drawing and touch handling; disabled stops touch
     * handling and skips the selection frame.
     */
    var gone = false
        set(value) {
            field = value
            postInvalidateOnAnimation()
        }
    var disabled = false
        set(value) {
            field = value
            postInvalidateOnAnimation()
        }
    var controlStageAspect = true

    /**
     * Passed to setViewSize when a new stage is assigned while controlStageAspect is true.
     */
    var viewPortWidth = 1024f
    var viewPortHeight = 1024f
    var positionersEnabled = true

    /**
     * Assigning a different stage installs the frame icons, the view size and the invalidate and
     * selection callbacks. Assigning the same instance returns early, so nothing is reinstalled.
     */
    var stage = StageView()
        set(value) {
            if (value == field) return
            field = value
            value.apply {
                selectionAnimator.startIcon = DrawableLoader.getDrawable(
                    resources,
                    R.drawable.ic_frame_scale,
                    context.theme,
                )
                selectionAnimator.endIcon = DrawableLoader.getDrawable(
                    resources,
                    R.drawable.ic_frame_rotate,
                    context.theme,
                )

                if (controlStageAspect) {
                    setViewSize(viewPortWidth, viewPortHeight)
                }
                onInvalidate = SwitchInvoker(this@StageView2, 4)
                onSelectionChanged = DispatchLambda(this@StageView2, 3)
            }
        }

    var stageTime = 0L
        set(value) {
            field = value
            stage.lastTouchTime = value
        }

    var fps = 120f

    /**
     * Set by StageGestureListener.onDown when a frame handle or split child is hit, and cleared on
     * the single-pointer up event.
     */
    var handleDragging = false
    var doubleTapListener: OneArgFunction? = null
    var targetChaged: NoArgAction? = null
    var targetListener: OneArgFunction? = null
    var magnifierListener: OverlayMarker?
        get() = null
        set(value) {}

    override fun draw(canvas: Canvas) {
        if (!gone) {
            if (realTimeClock) {
                stageTime = System.currentTimeMillis()
            }

            super.draw(canvas)

            // Each axis is scaled on its own; for example, a 1024×1024 stage in a 512×256 view
            // draws with factors 0.5 and 0.25.
            val scaleX = measuredWidth / stage.viewWidth
            val scaleY = measuredHeight / stage.viewHeight
            // restoreToCount sits in finally, so the scale is removed from the canvas even if
            // stage drawing throws.
            val count = canvas.save()

            canvas.scale(scaleX, scaleY, 0f, 0f)
            try {
                stage.draw(canvas, stageTime)
                if (!disabled) {
                    stage.apply {
                        val time = stageTime
                        if (!isInputMode()) {
                            selectionAnimator.apply {
                                val frame = shape
                                if (frame != null) {
                                    val timeRange = frame.timeRange
                                    val start = timeRange.start
                                    val end = timeRange.end
                                    // The frame draws only outside input mode, and only while
                                    // stageTime lies within the frame's time range, ends included.
                                    if (time <= end && start <= time && frame != null) {
                                        frame.drawInTransform(
                                            canvas,
                                            DispatchLambda(this, 2),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } finally {
                canvas.restoreToCount(count)
            }

            // Below 60 fps redraws are throttled instead of following the display refresh
            if (fps < 60f) {
                // For example, fps 30 waits 1000/30 ms, truncated to 33, before the next
                // invalidate.
                postDelayed(DelayedInvalidate(this, 5), (1000f / fps).toLong())
            } else {
                postInvalidateOnAnimation()
            }
        }
    }

    /**
     * Returns 0 until the view has been measured, which avoids dividing by zero. For example,
     * stage width 1024 and measured width 512 map view x 100 to 200.
     */
    fun toStageX(viewX: Float): Float {
        if (measuredWidth > 0) {
            return (stage.viewWidth / measuredWidth) * viewX
        }
        return 0f
    }

    /**
     * Same conversion on the vertical axis, with the same 0 result before measurement.
     */
    fun toStageY(viewY: Float): Float {
        if (measuredHeight > 0) {
            return (stage.viewHeight / measuredHeight) * viewY
        }
        return 0f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (disabled || gone) {
            return false
        }

        // All three consumers see every event, but only the gesture detector's result is returned.
        val handled = gestureDetector.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        touchTracker.onTouchEvent(event)

        // Runs on every single-pointer event after onDown has set handleDragging, including moves
        // and the final up.
        if (handleDragging && event.pointerCount == 1) {
            val x = toStageX(event.x)
            val y = toStageY(event.y)
            val selected = stage.selected
            if (selected != null) {
                val anchor = stage.selectionAnimator.anchor
                if (anchor != null) {
                    if (anchor.kind == 0) {
                        // Rotation by the angle between the grab point and the current point around the center
                        val target = anchor.target
                        val mapped = target.mapToLocal(x, y)
                        val hitRect = anchor.hitRect
                        target.getBounds(hitRect)
                        val focus = PointF(hitRect.centerX(), hitRect.centerY())
                        val hitPoint = anchor.hitPoint
                        val distanceToHit = ButtonComposable.distance(hitPoint, focus)
                        val distanceToMapped = ButtonComposable.distance(focus, mapped)
                        val distanceForAngle = ButtonComposable.distance(hitPoint, mapped)
                        val angle = Math.acos(
                            ((distanceToMapped * distanceToMapped + distanceToHit * distanceToHit - distanceForAngle * distanceForAngle) / (2 * distanceToMapped * distanceToHit)).toDouble(),
                        ).toFloat()
                        val toDegrees = Math.toDegrees(angle.toDouble()).toFloat()
                        val toDegrees2 = Math.toDegrees(
                            Math.atan(((mapped.y - focus.y) / (mapped.x - focus.x)).toDouble()).toFloat().toDouble(),
                        ).toFloat()
                        // Chooses the rotation's sign from which side the grab point lies of the
                        // line through the center at the current point's angle. The test is
                        // flipped when the current point is left of the center.
                        val isPointAfter =
                            (focus.y + (hitPoint.x - focus.x) * Math.tan(Math.toRadians(toDegrees2.toDouble())).toFloat() > hitPoint.y) != (mapped.x < focus.x)
                        if (!toDegrees.isNaN()) {
                            if (isPointAfter) {
                                target.rotate(toDegrees)
                            } else {
                                target.rotate(-toDegrees)
                            }
                        }
                    } else {
                        // Scaling by the ratio of distances from the center
                        val target = anchor.target
                        val mapped = target.mapToLocal(x, y)
                        val hitRect = anchor.hitRect
                        target.getBounds(hitRect)
                        val focus = PointF(hitRect.centerX(), hitRect.centerY())
                        val distance = ButtonComposable.distance(
                            anchor.hitPoint,
                            focus,
                        )
                        val newDistance = ButtonComposable.distance(
                            mapped,
                            PointF(hitRect.centerX(), hitRect.centerY()),
                        )
                        // For example, grabbing 50 units from the center and dragging to 75
                        // multiplies the current scale by 1.5. A 0/0 ratio gives NaN, which is
                        // replaced by 1.
                        val ratio = newDistance / distance
                        val safeScale = if (ratio.isNaN()) 1f else ratio
                        target.scaleTo(target.scale * safeScale)
                    }
                }
                // Dragging a collage split: the touch is brought into the element's child space,
                // projected onto the split line, and turned into the split's progress.
                if (selected is StageElement) {
                    val child = selected.transformPoint(selected.mapToLocal(x, y))
                    val hit = selected.activeHit
                    if (hit != null) {
                        val childX = child.x
                        val childY = child.y
                        val splitCollageNode = hit.first as SplitCollageNode
                        val line = splitCollageNode.line
                        val point = PointF(childX, childY)
                        val start = line.r as PointF
                        val end = line.y as PointF
                        // Project the touch point onto the split line
                        val baseLine = Line(start, end)
                        // Lines with a zero coefficient take their own branches, so the slope is
                        // divided only when both coefficients are nonzero.
                        val perpendicular = if (baseLine.coefficientA == 0f) {
                            Line(1f, 0f, -point.x)
                        } else if (baseLine.coefficientB == 0f) {
                            Line(0f, 1f, -point.y)
                        } else {
                            Line(-1f / baseLine.slope, point.x / baseLine.slope + point.y)
                        }
                        val intersection = perpendicular.intersect(baseLine)
                        // The raw value compares the segments on either side of the projected
                        // point, measured along x, or along y when the x denominator is zero.
                        val ratio = intersection.x - end.x
                        val progress = if (ratio == 0f) {
                            (start.y - intersection.y) / (intersection.y - end.y)
                        } else {
                            (start.x - intersection.x) / ratio
                        }
                        // The value is mapped through p/(p+1) and clamped to 0.1–0.9, so the split
                        // never reaches either end; for example, p = 1 gives 0.5 and p = 20 gives
                        // the cap 0.9.
                        val clampedProgress = FloatMath.atMost(
                            FloatMath.atLeast(progress / (progress + 1f), 0.1f),
                            0.9f,
                        )
                        splitCollageNode.progress = clampedProgress
                        splitCollageNode.cache.state = 0
                        val point2 = splitCollageNode.line.l(clampedProgress)
                        val x2 = point2.x
                        val y2 = point2.y
                        // The child's bounds keep their size and are recentered on the split-line
                        // point for the new progress.
                        val bounds = (hit.second as DrawableNode).bounds
                        val width = bounds.width()
                        val height = bounds.height()
                        bounds.offsetTo(x2 - width / 2f, y2 - height / 2f)
                    }
                }
            }
        }

        // Actions 0 and 1 are MotionEvent ACTION_DOWN and ACTION_UP, so the guides show only while
        // a single finger is down.
        if (event.action == 0 && event.pointerCount == 1 && positionersEnabled) {
            stage.showGuides = true
        }

        if (event.action == 1 && event.pointerCount == 1) {
            if (positionersEnabled) {
                stage.showGuides = false
            }

            val x = toStageX(event.x)
            val y = toStageY(event.y)
            // Ends the stroke. It adds a last segment to the lift point, clears the parsed path
            // data so setPath starts from the raw path, and switches the label's handleType to
            // HANDLE.
            if (stage.isInputMode()) {
                (stage.selected as? Renderable)?.let { renderable ->
                    val label = renderable as StagePathLabel
                    val mapped = label.mapToLocal(x, y)
                    label.tempPoint2.set(mapped)
                    val path = label.path
                    path.lineTo(mapped.x, mapped.y)
                    label.parsedPath = null
                    label.pathData = null
                    label.setPath(path)
                    label.apply {
                        handleType = ElementType.HANDLE
                    }
                }
                Log.d("Stage", "onInputFinish() called with: x = $x, y = $y")
            }

            // If a background element is still selected when the finger lifts, the selection is
            // cleared.
            val stageSelected = stage.selected
            if (stageSelected is StageBackgroundElement && stageSelected != null) {
                stage.selectElement(null)
            }

            val selectedElement = stage.selected
            if (selectedElement != null && selectedElement is StageElement) {
                val child = selectedElement.transformPoint(selectedElement.mapToLocal(x, y))
                val hit = selectedElement.activeHit
                // Removes the highlight that onDown set on the split node.
                if (hit != null) {
                    val childX = child.x
                    (hit.first as SplitCollageNode).setHighlighted(false)
                }
            }

            // Clearing the anchor and handleDragging ends the handle drag, so the next press
            // starts again from onDown.
            stage.selectionAnimator.anchor = null
            handleDragging = false
            postInvalidateOnAnimation()
        }

        return handled
    }
}
