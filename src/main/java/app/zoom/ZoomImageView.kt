/*
 * An image view that shows a bitmap through a matrix and lets touch gestures pan and zoom it.
 * currentMatrix holds the transform, and each change passes through applyMatrix, which mirrors it
 * into imageMatrix and, when forced, sends a copy with the view size to matrixListener.
 * setMatrixWrap applies an outside MatrixWrap without reporting it back, so outside state can
 * drive the view without echoing. Each touch event feeds three detectors and then recomputes
 * gridFlags, which are pushed to flagChangeListener when they change. A size change recentres the
 * image and writes a timestamp to frameFlow.
 */
package app.zoom

import app.media.CallbackAction
import app.stage.StageGestureListener
import app.stage.StageScaleListener
import app.motion.MotionHandler
import app.sheet.LocalValueFactory
import app.ui.graphics.ViewDelegate
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import app.concurrency.StickerScreenUtils
import app.composables.ButtonComposable
import androidx.appcompat.widget.AppCompatImageView
import Qe.q0_2
import kotlin.math.max
import kotlin.math.min

class ZoomImageView(context: Context) : AppCompatImageView(context, null, 0) {
    var flagChangeListener: UploadListener? = null
        set(value) {
            field = value
            // A newly set listener gets the current flags at once, so its state starts in step;
            // only UploadObserver listeners work here because of the cast.
            if (value != null) {
                (value as UploadObserver).state.value = gridFlags
            }
        }
    /**
     * Written with System.currentTimeMillis() after every size change; ZoomCallback builds a chain
     * on it.
     */
    val frameFlow = q0_2.c(1L)
    /**
     * Only updateGridFlags writes this: a one-finger touch-down sets the base to 8, and a
     * one-finger release replaces all bits with 1.
     */
    var gridFlags: Int = NONE
        private set
    /**
     * Pivot for setScale, set to the midpoint of the first two pointers during multi-touch; until
     * then it is (0, 0), the top-left corner.
     */
    var focusX: Float = 0.0f
    var focusY: Float = 0.0f
    var viewBitmap: Bitmap? = null
        private set
    val currentMatrix = Matrix()

    val scale: Float
        get() = ButtonComposable.matrixScale(currentMatrix)
    var matrixListener: ((Any?) -> Any?)? = null
    /**
     * Never changed; used as the reference for the state in which no transform has been applied
     * yet.
     */
    private val identityMatrix: Matrix = Matrix()
    /**
     * View bounds that the current matrix was fitted for or received with; onSizeChanged shifts
     * the image by how far this centre is from the new one.
     */
    private val displayRect: RectF = RectF()
    private val viewRect: RectF = RectF()
    private val gestureDetector: GestureDetector = GestureDetector(context, StageGestureListener(this, 1))
    private val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(context, StageScaleListener(this, 1))
    private val flingDetector: MotionHandler = MotionHandler(ViewDelegate(this, 15))
    /**
     * Distance in pixels within which the bitmap centre counts as centred on an axis.
     */
    private val snapThreshold: Int = 20


    @JvmField
    var pendingAnimation: (() -> Any?)? = LocalValueFactory(15)
    /**
     * Scratch matrix reused by onSizeChanged and setScale; applyMatrix reports a separate copy, so
     * later reuse does not alter what listeners received.
     */
    val tempMatrix = Matrix()

    init {
        scaleType = ImageView.ScaleType.MATRIX
    }


    /**
     * Maps the bitmap centre into view coordinates, or returns (0, 0) with no bitmap. A 100x50
     * bitmap scaled by 2 and shifted by (10, 0) gives (50*2+10, 25*2) = (110, 50).
     */
    private fun getBitmapCenterMappedCoordinate(): PointF {
        val destinationPoint = PointF()
        val bitmap = viewBitmap
        if (bitmap != null) {
            val point = floatArrayOf(
                bitmap.width / 2.0f,
                bitmap.height / 2.0f
            )
            currentMatrix.mapPoints(point)
            destinationPoint.set(point!![0], point!![1])
        }
        return destinationPoint
    }


    /**
     * Does nothing before layout, when width or height is 0.
     */
    fun fitBitmapToView(bitmap: Bitmap) {
        if (width > 0 && height > 0) {
            val fitMatrix = Matrix()
            val destRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            val sourceRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            StickerScreenUtils.fillInside(sourceRect, destRect, fitMatrix)
            displayRect.set(0f, 0f, width.toFloat(), height.toFloat())
            applyMatrix(fitMatrix, true)
        }
    }




    // Bit 2 marks the bitmap centre near the view's horizontal centre, bit 4 near its vertical centre.
    fun updateGridFlags(value: Int, isFinal: Boolean) {
        // value replaces all bits; when isFinal is true the centre bits are not recomputed, so a
        // final call with 1 also clears bits 2 and 4.
        val oldGrid = gridFlags
        gridFlags = value
        if (!isFinal) {
            run {
                // With measuredWidth 1080 and a mapped centre x of 530, the delta is 10, which is
                // under 20, so bit 2 is set.
                val centerDelta = (measuredWidth / 2.0f) - getBitmapCenterMappedCoordinate().x
                if (Math.abs(centerDelta) < snapThreshold) {
                    gridFlags = gridFlags or 2
                } else {
                    gridFlags = gridFlags and 0xfffd
                }
            }
            run {
                val centerDelta = (measuredHeight / 2.0f) - getBitmapCenterMappedCoordinate().y
                if (Math.abs(centerDelta) < snapThreshold) {
                    gridFlags = gridFlags or 4
                } else {
                    gridFlags = gridFlags and 0xfffb
                }
            }
        }
        // The listener is told only when the bits actually change.
        if (oldGrid != gridFlags) {
            val x = flagChangeListener
            if (x != null) {
                val state = (x as UploadObserver).state
                state.value = gridFlags
            }
        }
    }

    fun applyMatrix(newMatrix: Matrix, force: Boolean) {
        // Equal or identity matrices are ignored, so an identity transform is never applied
        // through here.
        if (newMatrix != currentMatrix && newMatrix != identityMatrix) {
            currentMatrix.set(newMatrix)
            imageMatrix = newMatrix
            // Only forced changes are reported; the copy keeps the reported value fixed if the
            // caller later reuses its matrix.
            if (force) {
                val listener = matrixListener
                if (listener != null) {
                    val copiedMatrix = Matrix()
                    copiedMatrix.set(newMatrix)
                    val rect = RectF()
                    rect.set(0f, 0f, width.toFloat(), height.toFloat())
                    val data = MatrixWrap(rect, copiedMatrix)
                    listener!!.invoke(data)
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewRect.set(0f, 0f, w.toFloat(), h.toFloat())
        if (viewBitmap != null) {
            // Recentres only once a fitted matrix exists. With an old display centre x of 500 and
            // a new view centre of 400, deltaX is -100, moving the image 100 px left.
            if (currentMatrix != identityMatrix && displayRect.width() > 0) {
                val updatedMatrix = tempMatrix
                updatedMatrix.set(currentMatrix)
                val deltaX = -(displayRect.centerX() - viewRect.centerX())
                val deltaY = -(displayRect.centerY() - viewRect.centerY())
                updatedMatrix.postTranslate(deltaX, deltaY)
                displayRect.set(0f, 0f, w.toFloat(), h.toFloat())
                applyMatrix(updatedMatrix, true)
            }
        }
        val now = System.currentTimeMillis()
        frameFlow.value = now
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount > 1) {
            val x1 = event.getX(0)
            val x2 = event.getX(1)
            focusX = (x1 + x2) / 2
            val y1 = event.getY(0)
            val y2 = event.getY(1)
            focusY = (y1 + y2) / 2
        }
        gestureDetector.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        flingDetector.onTouchEvent(event)
        // The centre bits are recomputed on every event with the current base; a release then
        // replaces them with 1, and a touch-down sets the base to 8.
        updateGridFlags(gridFlags, false)
        if (event.getAction() == MotionEvent.ACTION_UP && event.getPointerCount() == 1) updateGridFlags(
            1,
            true
        )
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1) updateGridFlags(
            8,
            false
        )
        // Every event is consumed, so parent views do not receive these touches.
        return true
    }

    override fun setImageBitmap(bitmap: Bitmap?) {
        super.setImageBitmap(bitmap)
        val oldBitmap = viewBitmap
        viewBitmap = bitmap
        val currentM = currentMatrix
        // The zoom is kept when the same bitmap is set again and reset when a different one
        // replaces it.
        if (oldBitmap != null && !oldBitmap.equals(bitmap)) {
            currentM.reset()
        }
        // A new or reset bitmap is fitted to the view and a CallbackAction is queued for it.
        if (bitmap != null && currentM == identityMatrix) {
            fitBitmapToView(bitmap)
            pendingAnimation = CallbackAction(this, 17, bitmap)
        }
    }

    fun setMatrixWrap(data: MatrixWrap) {
        if (displayRect != data.viewPort) {
            displayRect.set(data.viewPort)
        }
        val m = data.matrix
        if (m != null) {
            // Applied with force false so the change is not reported back to matrixListener.
            applyMatrix(m, false)
        }
    }

    fun setScale(newScale: Float) {
        val updatedMatrix = tempMatrix
        updatedMatrix.set(currentMatrix)
        // The scale is clamped to 0.4..4: with a current scale of 2 and a request of 5, the
        // clamped value is 4, so the ratio is 2 around the focus point.
        val clampedScale = max(min(4.0f, newScale), 0.4f)
        val ratio = clampedScale / ButtonComposable.matrixScale(updatedMatrix)
        updatedMatrix.postScale(ratio, ratio, focusX, focusY)
        applyMatrix(updatedMatrix, true)
    }

    companion object {
        /**
         * Initial value of gridFlags, with no bits set.
         */
        const val NONE: Int = 0
    }
}
