/*
 * Base for items placed on a stage, holding local bounds, a transform from local to stage
 * coordinates, an alpha, a time range and metadata. hitTest maps a touch back into local space;
 * move, rotate and scale post-compose onto transform, and all three do nothing while locked. draw
 * applies transform, then layerMatrix, an alpha layer and an optional rounded clip before the
 * subclass's drawContent. toData and applyData convert state to and from StageElementData.
 */
package app.stage

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import app.concurrency.StickerScreenUtils
import app.scroll.DispatchLambda
import app.ui.compose.ComposeLambda
import app.ui.util3.UiHelpers
import collage.DrawableNode
import geometry.ButtonComposable
import geometry.matrixScale
import timeline.TimeRange
import render.SwitchInvoker
import java.util.UUID

abstract class StageElement(leftPadding: Float, topPadding: Float) {

    var hidden = false

    var transformDb: SwitchInvoker? = null

    /**
     * The init block first sets an empty map, then this replaces it with the caller's map itself,
     * so applyData's clear and putAll later modify that same map.
     */
    constructor(leftPadding: Float, topPadding: Float, metaData: HashMap<String, String>) : this(
        leftPadding,
        topPadding
    ) {
        this.metaData = metaData


    }

    var locked = false

    open val type = 1

    var hitResult: HitResult? = null

    /** The split handle being dragged (first the split node, second its handle), or null. */
    var activeHit: Pair<Any, Any>? = null

    open val handleType: InputHandleMode
        get() = InputHandleMode.HANDLE

    var lockLayoutParamsOnRatioChange = false

    /**
     * Maps 0..1 onto alpha's 0..255 with truncation, e.g. 0.5 stores 127 and reads back as about
     * 0.498.
     */
    open var opacity: Float
        get() = alpha / 255f
        set(value) {
            alpha = (value * 255).toInt()
        }

    /**
     * The nine matrix values are copied out of transform, while metaData and layoutParams are
     * passed as the same objects.
     */
    fun toData() =
        StageElementData(
            FloatArray(9).also { transform.getValues(it) },
            metaData,
            timeRange,
            id,
            layoutParams,
            lockLayoutParamsOnRatioChange
        )

    var cornerRadius: Float = 0f

    val clipPath = Path()

    val tmpPoint = PointF()

    open val maxScale = 4f

    open val minScale = 0.3f

    open val scale: Float
        get() = transform.matrixScale()

    var bounds: RectF

    protected val tmpRect = Rect()

    private val tempMatrix = Matrix()

    val transform: Matrix

    private val inverseMatrix = Matrix()

    protected val tmpBounds = RectF()

    var metaData: HashMap<String, String>

    init {
        bounds = RectF(leftPadding, topPadding, leftPadding + 100, topPadding + 100f)
        transform = Matrix()
        metaData = hashMapOf()
    }

    /* Events */
    open fun hitTest(x: Float, y: Float): Boolean {
        val point = mapToLocal(x, y)
        getBounds(tmpBounds)
        StickerScreenUtils.inflateRect(tmpBounds, 20f)
        return tmpBounds.contains(point.x, point.y)
    }

    open fun scaleTo(targetScale: Float) {
        applyScale(targetScale)
    }

    fun applyScale(targetScale: Float) {
        if (locked) return
        // Clamps to [minScale, maxScale] and posts the ratio of target to current scale, e.g.
        // current 2 and target 5 clamps to 4 and posts 2x.
        val safeTargetScale = Math.max(Math.min(maxScale, targetScale), minScale)
        val matrix = transform
        val scale = safeTargetScale / matrix.matrixScale()
        val point = PointF(bounds.centerX(), bounds.centerY())
        // The local center is mapped through transform because postScale pivots in the space after
        // the existing transform; rotate does the same.
        val newPoint = UiHelpers.mapPoint(point.x, point.y, matrix)
        matrix.postScale(scale, scale, newPoint.x, newPoint.y)
    }

    open fun move(dx: Float, dy: Float) {
        if (locked) return
        transform.postTranslate(dx, dy)
    }

    fun resetTransform() {
        transform.reset()
        bounds.offsetTo(0f, 0f)
    }

    open fun rotate(degrees: Float) {
        if (locked) return
        val point = PointF(bounds.centerX(), bounds.centerY())
        val x = point.x
        val y = point.y
        val matrix = transform
        val newPoint = UiHelpers.mapPoint(x, y, matrix)
        matrix.postRotate(degrees, newPoint.x, newPoint.y)
    }

    open fun getBounds(rect: RectF) {
        rect.set(bounds)
    }

    var id: String = UUID.randomUUID().toString()

    fun mapToLocal(x: Float, y: Float): PointF {
        val inverse = inverseMatrix
        // The inverse is recomputed on every call so it follows the latest transform; if transform
        // cannot be inverted, inverseMatrix keeps its old values.
        transform.invert(inverse)
        return UiHelpers.mapPoint(x, y, inverse)
    }

    fun applyData(elementData: StageElementData) {
        elementData.id?.let {
            this.id = it
        }

        // An array of size 0 or 1 leaves the current transform untouched.
        if (elementData.matrix.size > 1) {
            val matrix = Matrix().apply {
                setValues(elementData.matrix)
            }
            transform.set(matrix)
        }
        // Metadata is cleared even when the data carries none, whereas a null timeRange or
        // layoutParams keeps the current value.
        this.metaData.apply {
            clear()
            elementData.metaData?.let { putAll(it) }
        }
        elementData.timeRange?.let { timeRange = it }
        elementData.layoutParams?.let { layoutParams = it }
        lockLayoutParamsOnRatioChange = elementData.lockLayoutParamsOnRatioChange
    }

    open fun drawOverlay(canvas: Canvas, onDrawingFinished: ComposeLambda) {
    }

    /* Rendering */
    fun draw(canvas: Canvas, time: Long) {
        if (hidden) return
        val timeRange = timeRange
        // Draws only when start <= time <= end, with both ends inclusive.
        if (time > timeRange.end || timeRange.start > time) return

        canvas.block(transform) {
            canvas.block(layerMatrix) {
                // One alpha layer is used so that alpha applies once to everything drawContent
                // draws rather than to each stroke.
                val saveCount = canvas.saveLayerAlpha(null, alpha)
                if (cornerRadius > 0f) {
                    ButtonComposable
                        .applyToRect(bounds, tmpPoint, SwitchInvoker(this, 2))
                    canvas.block(clipPath) {
                        drawContent(canvas, time)
                    }
                } else {
                    drawContent(canvas, time)
                }
                canvas.restoreToCount(saveCount)

                // The overlay is drawn after the alpha layer is restored, so it is not faded, but
                // it still sits inside both matrices.
                if (showOverlay) {
                    drawOverlay(canvas, ComposeLambda(this, 2, canvas))
                }
            }
        }
    }

    /** Drag handles of the element's split lines. */
    val children: MutableList<DrawableNode> = mutableListOf()

    /**
     * Returns the shared tempMatrix, so the next call overwrites the result; copy it if it must be
     * kept.
     */
    fun getMatrixCopy(): Matrix {
        return tempMatrix.apply {
            set(transform)
        }
    }

    open fun transformPoint(point: PointF): PointF = point

    /** Layout hooks: the stage reports its new size to every element before and after resizing. */
    open fun onMeasure(width: Int, height: Int) {
    }

    open fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

    abstract fun drawContent(canvas: Canvas, time: Long)

    open fun isPointInside(x: Float, y: Float): Boolean {
        return false
    }

    open fun drawInTransform(canvas: Canvas, action: DispatchLambda) {
        // Unlike draw, this also skips locked elements, and it applies only transform, not
        // layerMatrix.
        if (locked || hidden) return
        canvas.block(transform) {
            action.invoke(canvas)
        }
    }

    private companion object {

        /**
         * Restoring in finally keeps the canvas save stack balanced even if the block throws.
         */
        inline fun Canvas.block(matrix: Matrix, block: () -> Unit) {
            val saveCount: Int = save()
            concat(matrix)
            try {
                block()
            } finally {
                restoreToCount(saveCount)
            }
        }

        inline fun Canvas.block(clipPath: Path, block: () -> Unit) {
            val saveCount: Int = save()
            clipPath(clipPath)
            try {
                block()
            } finally {
                restoreToCount(saveCount)
            }
        }

        fun Paint.applyAlpha(alpha: Float) {
            setAlpha((255 * alpha).toInt())
        }
    }

    val layerMatrix: Matrix = Matrix()

    var showOverlay = true

    private val strokePaint = Paint().apply {
        color = Color.RED
        strokeWidth = 5f
    }

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        setShadowLayer(16f, 0f, 0f, 0x45000000)
        strokeWidth = 1f
        color = 0
    }

    /** Layer parameters */
    var alpha: Int = 255
    
    var timeRange: TimeRange = TimeRange(0, Long.MAX_VALUE)

    var layoutParams: LayoutParams? = null
}
