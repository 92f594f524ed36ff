/*
 * Computes, for each standard placement, the matrix that puts a child of childWidth × childHeight
 * into parentRect. Base.getTransform divides the parent's size by the child's into scaleX and
 * scaleY, hands both to the instance's getTransformImpl, and returns the same Matrix it was given,
 * so a caller can reuse one matrix. Most placements go through scaleThenMove, which replaces
 * whatever the matrix held with a scale and then a translation rounded to whole pixels. Each
 * instance's toString is its lower-case name.
 */
package scaling

import android.graphics.Matrix
import android.graphics.Rect
import utils.AbstractScaleType

/** The standard scale types: the child is scaled by sX = parent/child width, sY likewise. */
object ScaleTypes {
    /**
     * The shared step of every scale type here: the subclasses only decide the scale and offset
     * from the two ratios computed once in getTransform.
     */
    private abstract class Base(private val name: String) : AbstractScaleType() {
        override fun getTransform(
            outTransform: Matrix,
            parentRect: Rect,
            childWidth: Int,
            childHeight: Int,
            focusX: Float,
            focusY: Float,
        ): Matrix {
            // Float division, so a zero child size gives an infinite or NaN scale rather than an
            // exception; e.g. parent 200×100 and child 50×50 give scaleX 4 and scaleY 2.
            val scaleX = parentRect.width().toFloat() / childWidth.toFloat()
            val scaleY = parentRect.height().toFloat() / childHeight.toFloat()
            getTransformImpl(outTransform, parentRect, childWidth, childHeight, focusX, focusY, scaleX, scaleY)
            return outTransform
        }

        override fun toString(): String = name
    }

    /**
     * setScale discards any earlier content of the matrix, and postTranslate applies the offset
     * after scaling, so dx and dy are in parent pixels.
     */
    private fun Matrix.scaleThenMove(scaleX: Float, scaleY: Float, dx: Float, dy: Float) {
        setScale(scaleX, scaleY)
        // Adding 0.5 and truncating rounds a positive offset to the nearest pixel (75.6 becomes
        // 76); a negative one truncates toward zero (-2.7 becomes -2).
        postTranslate((dx + 0.5f).toInt().toFloat(), (dy + 0.5f).toInt().toFloat())
    }

    /** Scales width and height independently to fill the parent. */
    @JvmField
    val FIT_XY: AbstractScaleType = object : Base("fit_xy") {
        // The two scales differ unless the aspect ratios match, so the child may be stretched;
        // with parent 200×100 and child 50×50 it becomes 4 wide and 2 high.
        override fun getTransformImpl(outTransform: Matrix, parentRect: Rect, childWidth: Int, childHeight: Int, focusX: Float, focusY: Float, scaleX: Float, scaleY: Float) {
            outTransform.scaleThenMove(scaleX, scaleY, parentRect.left.toFloat(), parentRect.top.toFloat())
        }
    }

    /** Fits inside the parent, aligned to its top left. */
    @JvmField
    val FIT_START: AbstractScaleType = object : Base("fit_start") {
        override fun getTransformImpl(outTransform: Matrix, parentRect: Rect, childWidth: Int, childHeight: Int, focusX: Float, focusY: Float, scaleX: Float, scaleY: Float) {
            val s = minOf(scaleX, scaleY)
            outTransform.scaleThenMove(s, s, parentRect.left.toFloat(), parentRect.top.toFloat())
        }
    }

    /** Fits inside the parent, centred. */
    @JvmField
    val FIT_CENTER: AbstractScaleType = object : Base("fit_center") {
        // The smaller ratio keeps the whole child visible: parent 200×100, child 50×50 gives s 2,
        // a 100×100 child, offset left+50 and top+0.
        override fun getTransformImpl(outTransform: Matrix, parentRect: Rect, childWidth: Int, childHeight: Int, focusX: Float, focusY: Float, scaleX: Float, scaleY: Float) {
            val s = minOf(scaleX, scaleY)
            outTransform.scaleThenMove(
                s, s,
                parentRect.left + (parentRect.width() - childWidth * s) * 0.5f,
                parentRect.top + (parentRect.height() - childHeight * s) * 0.5f,
            )
        }
    }

    /** Fits inside the parent, aligned to its bottom right. */
    @JvmField
    val FIT_END: AbstractScaleType = object : Base("fit_end") {
        override fun getTransformImpl(outTransform: Matrix, parentRect: Rect, childWidth: Int, childHeight: Int, focusX: Float, focusY: Float, scaleX: Float, scaleY: Float) {
            val s = minOf(scaleX, scaleY)
            outTransform.scaleThenMove(
                s, s,
                parentRect.left + (parentRect.width() - childWidth * s),
                parentRect.top + (parentRect.height() - childHeight * s),
            )
        }
    }

    /** Unscaled, centred. */
    @JvmField
    val CENTER: AbstractScaleType = object : Base("center") {
        override fun getTransformImpl(outTransform: Matrix, parentRect: Rect, childWidth: Int, childHeight: Int, focusX: Float, focusY: Float, scaleX: Float, scaleY: Float) {
            // Only a translation, so the child keeps its own size; the offset is rounded inline
            // the same way as in scaleThenMove.
            outTransform.setTranslate(
                (parentRect.left + (parentRect.width() - childWidth) * 0.5f + 0.5f).toInt().toFloat(),
                (parentRect.top + (parentRect.height() - childHeight) * 0.5f + 0.5f).toInt().toFloat(),
            )
        }
    }

    /** Scaled down (never up) to fit inside the parent, centred. */
    @JvmField
    val CENTER_INSIDE: AbstractScaleType = object : Base("center_inside") {
        override fun getTransformImpl(outTransform: Matrix, parentRect: Rect, childWidth: Int, childHeight: Int, focusX: Float, focusY: Float, scaleX: Float, scaleY: Float) {
            // Capping at 1 keeps a small child at its own size: a 50×50 child in 200×100 stays
            // 50×50 with offset left+75, top+25.
            val s = minOf(minOf(scaleX, scaleY), 1.0f)
            outTransform.scaleThenMove(
                s, s,
                parentRect.left + (parentRect.width() - childWidth * s) * 0.5f,
                parentRect.top + (parentRect.height() - childHeight * s) * 0.5f,
            )
        }
    }

    /** Covers the parent, centred (the overflow is cut). */
    @JvmField
    val CENTER_CROP: AbstractScaleType = object : Base("center_crop") {
        // The larger ratio makes both sides cover the parent; the overflowing axis gets a negative
        // centring offset, e.g. parent 200×100, child 100×100: s 2, dy top−50.
        override fun getTransformImpl(outTransform: Matrix, parentRect: Rect, childWidth: Int, childHeight: Int, focusX: Float, focusY: Float, scaleX: Float, scaleY: Float) {
            if (scaleY > scaleX) {
                outTransform.scaleThenMove(scaleY, scaleY, parentRect.left + (parentRect.width() - childWidth * scaleY) * 0.5f, parentRect.top.toFloat())
            } else {
                outTransform.scaleThenMove(scaleX, scaleX, parentRect.left.toFloat(), parentRect.top + (parentRect.height() - childHeight * scaleX) * 0.5f)
            }
        }
    }

    /** Covers the parent, keeping the focus point (focusX, focusY of the child) in view. */
    @JvmField
    val FOCUS_CROP: AbstractScaleType = object : Base("focus_crop") {
        // focusX and focusY are fractions of the child's size; the offset first puts the focus at
        // the parent's centre, then is clamped between 0 and parent minus scaled child so no gap
        // shows. Parent 100×100, child 200×100, focusX 0.9: s 1, dx 50−180 = −130, clamped to
        // −100, so the right edge lines up.
        override fun getTransformImpl(outTransform: Matrix, parentRect: Rect, childWidth: Int, childHeight: Int, focusX: Float, focusY: Float, scaleX: Float, scaleY: Float) {
            if (scaleY > scaleX) {
                val s = scaleY
                var dx = parentRect.width() * 0.5f - childWidth * s * focusX
                dx = parentRect.left + maxOf(minOf(dx, 0.0f), parentRect.width() - childWidth * s)
                outTransform.scaleThenMove(s, s, dx, parentRect.top.toFloat())
            } else {
                val s = scaleX
                var dy = parentRect.height() * 0.5f - childHeight * s * focusY
                dy = parentRect.top + maxOf(minOf(dy, 0.0f), parentRect.height() - childHeight * s)
                outTransform.scaleThenMove(s, s, parentRect.left.toFloat(), dy)
            }
        }
    }

    /** Fits inside the parent, aligned to its bottom left. */
    @JvmField
    val FIT_BOTTOM_START: AbstractScaleType = object : Base("fit_bottom_start") {
        override fun getTransformImpl(outTransform: Matrix, parentRect: Rect, childWidth: Int, childHeight: Int, focusX: Float, focusY: Float, scaleX: Float, scaleY: Float) {
            val s = minOf(scaleX, scaleY)
            outTransform.scaleThenMove(s, s, parentRect.left.toFloat(), parentRect.top + (parentRect.height() - childHeight * s))
        }
    }
}
