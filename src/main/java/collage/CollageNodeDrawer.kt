/*
 * Draws one collage cell's bitmap through a transform matrix and keeps that matrix in step with
 * the cell's bounds. setImageUrl or applyParams starts a load through the loader with a shared
 * callback. fitImage and refitBitmap reset the matrix to a centre-crop fill of bounds. fitInto
 * adjusts the existing matrix when the cell is resized, and zoomTo scales it about the cell centre
 * between minScale and maxScale. animateMatrix builds the same fill for new bounds and returns an
 * animator that has not been started.
 */
package collage

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.Log
import geometry.getDx
import geometry.getDy
import geometry.getScale
import geometry.getSkewX
import imageload.ImageLoadOptions
import app.stage.AnimatorCallbackListener
import resource.FileLoadListener
import kotlin.math.max
import kotlin.math.min

class CollageNodeDrawer(val loader: FileLoadListener, layerIndex: Int): Drawer {
    var layerIndex = layerIndex
    override val index: Int
        get() = layerIndex

    var bitmap: Bitmap? = null
    @JvmField
    var dimmed = false
    override val bounds: RectF = RectF()
    override val matrix: Matrix = Matrix()
    override var alpha: Float = 1f
    private val scratchMatrix: Matrix = Matrix()
    private val paint: Paint = Paint()
    var callback: BitmapCallback? = null
    private val bitmapRect = RectF()
    @JvmField
    var imageUrl: String? = null
    /**
     * When useTargetBounds is true, fitInto restarts from targetMatrix and measures the resize
     * against targetBounds instead of the current matrix and bounds.
     */
    val targetMatrix = Matrix()
    val targetBounds = RectF()

    var useTargetBounds = false

    /**
     * This single callback instance is passed to every load that setImageUrl starts.
     */
    private val loadCallback = BitmapCallback(this, 1)

    override fun draw(canvas: Canvas) {
        bitmap?.let {
            // Dimmed cells draw at alpha 123 of 255, about half opacity. The alpha is set on every
            // draw, so toggling dimmed needs only a redraw.
            paint.setAlpha(if (dimmed) 123 else 255)
            canvas.drawBitmap(it, matrix, paint)
        } ?: run {
            // Without a bitmap, the whole canvas clip is filled grey, not just bounds.
            canvas.drawColor(Color.GRAY)
        }
    }

    override val scale: Float
        get() = matrix.getScale()

    override fun zoomTo(scale: Float) {
        // Example: a current scale of 2 and a request of 10 clamp to 4, giving factor 2. The scale
        // is post-applied about the bounds centre, so that point stays fixed.
        val appliedScale = max(minScale, min(maxScale, scale))
        val factor = appliedScale / matrix.getScale()
        matrix.postScale(factor, factor, bounds.centerX(), bounds.centerY())
    }

    override fun fitInto(targetBounds: RectF) {
        val baseBounds = if (useTargetBounds) this.targetBounds else bounds
        if (useTargetBounds) {
            // This runs before the size check below, so matrix already holds targetMatrix even
            // when the method returns early.
            matrix.set(targetMatrix)
        }
        // The local shadows the field and is the same object as pp below. The work is done on this
        // copy and written back to matrix only at the end.
        val scratchMatrix = scratchMatrix
        scratchMatrix.set(matrix)
        if (targetBounds.width() <= 0f || targetBounds.height() <= 0f) return  // view is not laid out yet
        if (bitmap == null) {
            bounds.set(targetBounds)
            return  // no bitmap yet, only keep the bounds
        }
        if (baseBounds.width() <= 0f) {
            bounds.set(targetBounds)
            return
        }
        val dx = baseBounds.centerX() - targetBounds.centerX()
        val dy = baseBounds.centerY() - targetBounds.centerY()
        var sx = targetBounds.width() / baseBounds.width()
        val sy = targetBounds.height() / baseBounds.height()
        // When the width did not change, the height ratio drives the scale, so a purely vertical
        // resize still scales.
        if (baseBounds.width() == targetBounds.width()) {
            sx = sy
        }
        // scale along with the holder, limited by the maximum scale
        val currentScale = matrix.getScale()
        // Caps the extra factor so that the current scale times the factor stays within maxScale.
        // Example: at current scale 2 the cap is 2, so a width ratio of 3 becomes 2.
        val absoluteMaxScale = maxScale / currentScale
        val scale = sx.coerceAtMost(absoluteMaxScale)
        val pp = scratchMatrix
        // Moving by -dx, -dy puts the base bounds centre onto the target centre before scaling
        // about that centre.
        pp.postTranslate(-dx, -dy)
        pp.postScale(scale, scale, targetBounds.centerX(), targetBounds.centerY())

        // make the bitmap cover the holder
        bitmapRect[0f, 0f, bitmap!!.width.toFloat()] = bitmap!!.height.toFloat()
        pp.mapRect(bitmapRect)
        // sc is the smaller ratio of mapped bitmap size to target size, and a value below 1 means
        // a gap on that axis. Example: a mapped 300x500 bitmap in a 400x400 target gives sc 0.75,
        // and the extra scale of 1/0.75 makes it about 400x667, covering both axes.
        val sc = min(
            bitmapRect.width() / targetBounds.width(),
            bitmapRect.height() / targetBounds.height()
        )
        if (sc < 1) {
            pp.postScale(1 / sc, 1 / sc, targetBounds.centerX(), targetBounds.centerY())
        }


        matrix.set(pp)
        bounds.set(targetBounds)
    }

    fun fitImage(fileWidth: Float, fileHeight: Float) {
        matrix.reset()
        fileBounds[0f, 0f, fileWidth] = fileHeight
        val sx = bounds.width() / fileBounds.width()
        val sy = bounds.height() / fileBounds.height()

        // The larger ratio makes the image cover bounds and crop on the other axis. Example:
        // bounds of 200x100 and a 100x100 file give scale 2, so the 200x200 image overflows by 50
        // at the top and the bottom.
        val scale = sx.coerceAtLeast(sy) // fill that border fully
        val dx = -(fileBounds.centerX() - bounds.centerX())
        val dy = -(fileBounds.centerY() - bounds.centerY())

        matrix.postTranslate(dx, dy)
        matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY())
    }

    /**
     * Computes the same centre-crop fill as fitImage for newBounds into aim, without touching
     * matrix, and snapshots the current matrix into from. The bitmap must be non-null. The
     * animator runs from 0 to 1 over 2000 ms and the caller must start it.
     */
    fun animateMatrix(newBounds: RectF): ValueAnimator {
        val aim = Matrix()
        val w = bitmap!!.width.toFloat()
        val h = bitmap!!.height.toFloat()
        aim.reset()
        fileBounds[0f, 0f, w] = h

        val sx = newBounds.width() / fileBounds.width()
        val sy = newBounds.height() / fileBounds.height()
        val scale = sx.coerceAtLeast(sy)
        val dx = -(fileBounds.centerX() - newBounds.centerX())
        val dy = -(fileBounds.centerY() - newBounds.centerY())

        aim.postTranslate(dx, dy)
        aim.postScale(scale, scale, newBounds.centerX(), newBounds.centerY())

        val from = Matrix()
        from.set(matrix)

        Log.d(
            tag,
            "animateTo START FROM: fdx: " + from.getDx() + " fdy:" + from.getDy() + " fs:" + from.getScale() + " fr:" + from.getSkewX()
        )
        Log.d(
            tag,
            "animateTo START TO: fdx: " + aim.getDx() + " fdy:" + aim.getDy() + " fs:" + aim.getScale() + " fr:" + aim.getSkewX()
        )
        val valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        valueAnimator.setDuration(2000)
        valueAnimator.addListener(AnimatorCallbackListener(this, 1))
        valueAnimator.addUpdateListener(MatrixAnimationListener(this, aim, from))
        return valueAnimator
    }

    private val fileBounds = RectF()
    fun applyParams(params: ImageDrawerSerializable) {
        // A missing id maps to layer 0. setValues reads the first nine values of params.matrix.
        layerIndex = params.id ?: 0
        matrix.reset()
        matrix.setValues(params.matrix)
        setImageUrl(params.imgPath)
    }

    fun setImageUrl(url: String?) {
        url?.let {
            // A load starts only for a non-empty URL that differs from the current one, so this
            // comparison must come before the assignment below. Null and empty URLs are still
            // stored.
            if (it.isNotEmpty() && it != imageUrl) {
                loader.load(it, ImageLoadOptions(10), loadCallback)
            }
        }
        imageUrl = url
    }

    fun refitBitmap() {
        // These guards keep fitImage from running before a bitmap exists or while bounds is empty,
        // which would give a zero scale.
        if (bitmap == null) return
        if (bounds.width() <= 0 || bounds.height() <= 0) return
        fitImage(bitmap!!.width.toFloat(), bitmap!!.height.toFloat())
    }

    val tag = "CollageNodeDrawer"
    private val maxScale = 4f
    private val minScale = 0.4f
}
