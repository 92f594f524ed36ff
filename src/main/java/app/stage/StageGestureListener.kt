/*
 * Turns gesture callbacks into edits on one of three targets chosen by mode: mode 0 works on a
 * StageView2 stage, mode 1 pans a ZoomImageView, and other values act on a GestureCropImageView.
 * In mode 0, onDown decides what the following drag will do. A press on a frame corner or a
 * collage child sets stageView.handleDragging and stores the grab in the selection animator or the
 * element. Otherwise it starts a path stroke in input mode, or asks the stage to pick an element.
 * onScroll reads handleDragging and leaves the gesture alone while it is set, so
 * StageView2.onTouchEvent handles those drags. Each touch position is converted to stage units
 * with toStageX/toStageY before it is hit-tested.
 */
package app.stage

import android.graphics.Matrix
import android.graphics.Paint
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import animation.ZoomAnimation
import app.stagelabel.StagePathLabel
import app.ui.util3.UiHelpers
import app.zoom.ZoomImageView
import collage.SplitCollageNode
import com.yalantis.ucrop.view.GestureCropImageView
import pairs.ValuePair
import shapes.RectUtils

class StageGestureListener(
    val target: View,
    val mode: Int,
) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Returns true when the press landed on something the rest of the gesture should act on. In
     * modes other than 0 the base listener decides.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                val stageView = target as StageView2
                val stage = stageView.stage
                val x = stageView.toStageX(e.x)
                val y = stageView.toStageY(e.y)
                val selected = stage.selected
                if (selected != null) {
                    val animator = stage.selectionAnimator
                    // handleRect and frameRect belong to the animator and are overwritten by each
                    // corner test in turn, so after onDown they hold the top-right test's values.
                    val handleRect = animator.handleRect
                    val frameRect = animator.frameRect

                    // Top-left corner of the selection frame: hit-tested only
                    val topLeftShape = animator.shape
                    // Each corner test takes the same steps. It fetches the shape's bounds into
                    // frameRect, grows them by 20, and maps the touch into the shape's local
                    // space. It then builds a zero-size rect at the corner, grows it, and scales
                    // it by 1/scale about its own center. A larger shape scale therefore gives a
                    // smaller local hit area; with scale 2 the grown rect is halved in width and
                    // height around the corner.
                    val topLeftHit = if (topLeftShape != null) {
                        topLeftShape.getBounds(frameRect)
                        RectUtils.expand(frameRect, 20f)
                        val local = topLeftShape.mapToLocal(x, y)
                        val left = frameRect.left
                        val top = frameRect.top
                        handleRect.set(left, top, left, top)
                        RectUtils.expand(handleRect, 32f)
                        RectUtils.expand(handleRect, 40f)
                        val matrix = Matrix()
                        matrix.setScale(
                            1f / topLeftShape.scale,
                            1f / topLeftShape.scale,
                            handleRect.centerX(),
                            handleRect.centerY(),
                        )
                        matrix.mapRect(handleRect)
                        handleRect.contains(local.x, local.y)
                    } else {
                        false
                    }

                    // Bottom-right corner starts a kind 0 handle
                    val bottomRightShape = animator.shape
                    val bottomRightHit = if (bottomRightShape != null) {
                        bottomRightShape.getBounds(frameRect)
                        RectUtils.expand(frameRect, 20f)
                        val local = bottomRightShape.mapToLocal(x, y)
                        val right = frameRect.right
                        val bottom = frameRect.bottom
                        handleRect.set(right, bottom, right, bottom)
                        RectUtils.expand(handleRect, 32f)
                        RectUtils.expand(handleRect, 40f)
                        val matrix = Matrix()
                        matrix.setScale(
                            1f / bottomRightShape.scale,
                            1f / bottomRightShape.scale,
                            handleRect.centerX(),
                            handleRect.centerY(),
                        )
                        matrix.mapRect(handleRect)
                        val contains = handleRect.contains(local.x, local.y)
                        if (contains) {
                            // FrameHandle keeps the local grab point, the shape and the kind.
                            // StageView2.onTouchEvent treats kind 0 as rotation about the shape's
                            // center.
                            animator.anchor = FrameHandle(local, bottomRightShape, 0)
                        }
                        contains
                    } else {
                        false
                    }

                    // Top-right corner starts a kind 1 handle
                    val topRightShape = animator.shape
                    val topRightHit = if (topRightShape != null) {
                        topRightShape.getBounds(frameRect)
                        RectUtils.expand(frameRect, 20f)
                        val local = topRightShape.mapToLocal(x, y)
                        val right = frameRect.right
                        val top = frameRect.top
                        handleRect.set(right, top, right, top)
                        RectUtils.expand(handleRect, 32f)
                        RectUtils.expand(handleRect, 40f)
                        val matrix = Matrix()
                        matrix.setScale(
                            1f / topRightShape.scale,
                            1f / topRightShape.scale,
                            handleRect.centerX(),
                            handleRect.centerY(),
                        )
                        matrix.mapRect(handleRect)
                        val contains = handleRect.contains(local.x, local.y)
                        if (contains) {
                            // StageView2.onTouchEvent treats this kind as scaling by the ratio of
                            // the current distance from the center to the grab distance.
                            animator.anchor = FrameHandle(local, topRightShape, 1)
                        }
                        contains
                    } else {
                        false
                    }

                    // All three tests have already run, so when the point lies in both right-hand
                    // handles, the top-right test assigns the anchor last and its kind wins.
                    val cornerHit = bottomRightHit or topRightHit or topLeftHit
                    val nodeHit = if (selected is StageElement) {
                        // The touch goes into the element's local space and then through
                        // transformPoint, so it can be compared directly with the children's
                        // bounds.
                        val point = selected.transformPoint(selected.mapToLocal(x, y))
                        // Takes the first child whose fallbackAction returns true and whose bounds
                        // contain the point. The pair holds the child's owner, later cast to
                        // SplitCollageNode, and the child itself, later cast to DrawableNode.
                        val hit = selected.children
                            .firstOrNull { node -> node.fallbackAction.invoke() == true && node.bounds.contains(point.x, point.y) }
                            ?.let { node -> ValuePair<Any, Any>(node.owner, node) }
                        hit?.let { (it.first as SplitCollageNode).setHighlighted(true) }
                        // Kept on the element so onTouchEvent can move the split while dragging
                        // and clear the highlight on release. A miss stores null and drops any
                        // earlier hit.
                        selected.activeHit = hit
                        hit != null
                    } else {
                        false
                    }
                    // Once set, onScroll and onScale ignore movement until the single-pointer up
                    // event in onTouchEvent resets the flag.
                    if (cornerHit || nodeHit) {
                        stageView.handleDragging = true
                        return true
                    }
                }

                val handled: Boolean
                // Input mode begins a freehand stroke on the selected element, which the cast
                // requires to be a StagePathLabel.
                if (stageView.stage.isInputMode()) {
                    val inputStage = stageView.stage
                    val startX = stageView.toStageX(e.x)
                    val startY = stageView.toStageY(e.y)
                    (inputStage.selected as? Renderable)?.let { renderable ->
                        val label = renderable as StagePathLabel
                        label.beginStroke()
                        // The bounds start as a 1×1 rect at the press point; onScroll recomputes
                        // them from the path as it grows.
                        label.bounds.set(startX, startY, 1 + startX, 1f + startY)
                        label.textAlign = Paint.Align.LEFT
                        val path = label.path
                        path.reset()
                        val local = label.mapToLocal(startX, startY)
                        // tempPoint2 holds the last path point in local space. onScroll maps it
                        // back to stage space and shifts it by the scroll movement to get the next
                        // point.
                        label.tempPoint2.set(local)
                        path.moveTo(local.x, local.y)
                    }
                    Log.d("Stage", "onInputStart() called with: x = $startX, y = $startY")
                    stageView.magnifierListener
                    handled = true
                } else {
                    // Outside input mode, the press counts as handled only if the stage picks an
                    // element under the point.
                    handled = stageView.stage.pickElement(
                        stageView.toStageX(e.x),
                        stageView.toStageY(e.y),
                    )
                    stageView.postInvalidateOnAnimation()
                }
                handled
            }
            else -> super.onDown(e)
        }
    }

    /**
     * Returns the base listener's result in every mode. Mode 0 only adjusts the viewport and posts
     * a redraw.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                val stageView = target as StageView2
                val stage = stageView.stage
                val x = stageView.toStageX(e.x)
                val y = stageView.toStageY(e.y)
                val selected = stage.selected
                // When the tap falls outside the selected element, that element's bounds are
                // written into stage.viewPort.
                if (selected != null && !selected.isPointInside(x, y)) {
                    selected.getBounds(stage.viewPort)
                }
                stageView.postInvalidateOnAnimation()
                super.onSingleTapUp(e)
            }
            else -> super.onSingleTapUp(e)
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                val stageView = target as StageView2
                // Picks again at the tap point. On success, the element that is now selected goes
                // to doubleTapListener, if one is set.
                val handled = stageView.stage.pickElement(
                    stageView.toStageX(e.x),
                    stageView.toStageY(e.y),
                )
                stageView.postInvalidateOnAnimation()
                if (handled) {
                    stageView.stage.selected?.let { element ->
                        stageView.doubleTapListener?.invoke(element)
                    }
                }
                handled
            }
            2 -> {
                (target as GestureCropImageView).run {
                    // The target is capped at maxScale, and the animation receives the start
                    // scale, the change and the tap coordinates. For example, current 1, target 3
                    // and max 2.5 give a change of 1.5.
                    var targetScale = doubleTapTargetScale
                    if (targetScale > maxScale) {
                        targetScale = maxScale
                    }
                    val currentScale = currentScale
                    ZoomAnimation(this, currentScale, targetScale - currentScale, e.x, e.y)
                        .also { O = it }
                        .let { post(it) }
                }
                super.onDoubleTap(e)
            }
            else -> super.onDoubleTap(e)
        }
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        return when (mode) {
            0 -> {
                val stageView = target as StageView2
                var handled = false
                if (!stageView.handleDragging) {
                    val stage = stageView.stage
                    // GestureDetector reports distance as the previous position minus the current
                    // one, so the negation gives the finger's movement. toStageX is linear, so it
                    // converts a distance just as it converts a position.
                    val dx = -stageView.toStageX(distanceX)
                    val dy = -stageView.toStageY(distanceY)
                    val pointerCount = e2.pointerCount
                    if (stage.isInputMode()) {
                        (stage.selected as? Renderable)?.let { renderable ->
                            val label = renderable as StagePathLabel
                            // The last local point goes back to stage space through
                            // label.transform, moves by the finger's delta, and returns to local
                            // space, so the new segment follows the finger even on a rotated or
                            // scaled label.
                            val point = UiHelpers.mapPoint(
                                label.tempPoint2.x,
                                label.tempPoint2.y,
                                label.transform,
                            )
                            point.offset(dx, dy)
                            val local = label.mapToLocal(point.x, point.y)
                            label.path.lineTo(local.x, local.y)
                            label.tempPoint2.set(local)
                            // Each move rebuilds pathCopy as a smoothed version of the raw path,
                            // then recomputes the bounds from the raw path.
                            label.pathCopy.set(label.buildSmoothPath())
                            label.path.computeBounds(label.bounds, true)
                        }
                    } else {
                        // The selected element's type is compared with the number of pointers
                        // down, so the element moves only when at least that many fingers are on
                        // the screen.
                        val selectedType = stage.selected?.type ?: 0
                        if (pointerCount >= selectedType) {
                            stage.selected?.let { selected ->
                                selected.move(dx, dy)
                            }
                        }
                    }
                    if (stageView.stage.isInputMode()) {
                        stageView.magnifierListener
                    }
                    stageView.postInvalidateOnAnimation()
                    handled = true
                }
                handled
            }
            1 -> {
                (target as ZoomImageView).run {
                    // Pans by copying the current matrix into the scratch tempMatrix, appending
                    // the finger's movement, and applying the result.
                    val matrix = tempMatrix
                    matrix.set(currentMatrix)
                    matrix.postTranslate(-distanceX, -distanceY)
                    applyMatrix(matrix, true)
                }
                true
            }
            else -> {
                (target as GestureCropImageView).a(-distanceX, -distanceY)
                true
            }
        }
    }

}
