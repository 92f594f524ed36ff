/*
 * Stage element that draws a bitmap loaded by path through a FileLoadListener. The loader's
 * callback (StageCallback type 0) hands the result to setBitmap and then runs transformDb.
 * setBitmap resets the draw matrix and shrinks bitmaps wider than 700 px unless c_2.E(this) is
 * MediaKind.DOODLE. It then either fits the image into the explicit width and height or sizes the
 * bounds to the image. drawContent paints it with the opacity and tint held in filter, clipped to
 * the bounds and, when a clip is set, to clipPath2.
 */
package resource

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import app.concurrency.StickerScreenUtils
import app.stage.ElementColorModel
import app.stage.StageElement
import app.ui.compose.DeferredActionRunner
import app.ui.compose.LambdaDispatcher
import geometry.ButtonComposable
import com.bumptech.glide.c_2

class BitmapElement(
    val loader: FileLoadListener,
    metaData: HashMap<String, String> = HashMap(),
    private val width: Float = 0f,
    private val height: Float = 0f,
) : StageElement(0f, 0f, metaData) {

    private var bitmap: Bitmap? = null
    var path: String? = null
        private set

    private var srcRect: Rect? = null
    override val maxScale: Float
        get() = maxScale2
    override val minScale: Float
        get() = minScale2
    /**
     * These are private and never reassigned in this class, so the limits stay at 4 and 0.1.
     */
    private var maxScale2 = 4f
    private var minScale2 = 0.1f

    /**
     * When both sizes are positive, the bounds start at the requested size; otherwise they stay as
     * StageElement set them until setBitmap runs.
     */
    init {
        if (width > 0 && height > 0) {
            bounds.set(0f, 0f, width, height)
        }
    }

    private val loadCallback = StageCallback(this, 0)
    private val tmpRect2: RectF = RectF()

    fun loadFromPath(path: String?) {
        val p = path
        // Null, empty or unchanged paths only record the path and skip the loader, so repeating
        // the same path never starts a second load.
        if (p == null || p.isEmpty() || p == this.path) {
            this.path = p
            return
        }
        loader.load(p, LambdaDispatcher(19), loadCallback)
        this.path = p
    }

    private var bitmapRect = Rect()
    private val paint = Paint()

    var filter = ElementColorModel(0)
        private set

    fun setFilter(f: ElementColorModel) {
        filter = f
        val tint = f.color
        // SRC_IN keeps the bitmap's alpha but replaces its colors with the tint; a zero color
        // removes the filter entirely.
        if (tint != 0) {
            paint.setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN))
        } else {
            paint.setColorFilter(null)
        }
    }

    var clip = ElementClipConfig(ClipType.NONE, 0f)
    val clipPath2: Path = Path()
    val clipRect = RectF()
    private var boundsRectF = RectF()
    var pointTmp = PointF()
    var matrix = Matrix()

    override fun drawContent(canvas: Canvas, time: Long) {
        val bmp = bitmap ?: return
        val dst = tmpBounds
        dst.set(bounds)

        // An opacity of 0.5 gives alpha 127, because toInt truncates.
        paint.alpha = (255 * filter.opacity).toInt()

        val restore = canvas.save()
        canvas.clipRect(bounds)
        try {
            // Apply clip if configured
            if (clip.type != ClipType.NONE || clip.roundRadius != 0f) {
                ButtonComposable.applyToRect(dst, pointTmp, DeferredActionRunner(this, clip, dst, 6))
                canvas.clipPath(clipPath2)
            }

            // Draw through the transform matrix, or map srcRect into the bounds when it is the identity
            if (matrix != IMAGE_IDENTITY) {
                canvas.drawBitmap(bmp, matrix, paint)
            } else {
                canvas.drawBitmap(bmp, srcRect, dst, paint)
            }
        } finally {
            // Restoring in finally drops both clips even if a draw call throws.
            canvas.restoreToCount(restore)
        }
    }

    override var opacity: Float
        get() = filter.opacity
        set(value) {
            // This goes through setFilter so the tint filter is rebuilt along with the new
            // opacity.
            setFilter(filter.copy(opacity = value))
        }

    fun setBitmap(bmp: Bitmap?) {
        // After this reset, matrix equals IMAGE_IDENTITY because Matrix.equals compares values, so
        // drawContent takes the srcRect branch.
        matrix.reset()
        bitmap = bmp
        var currentWidth = bitmap?.width ?: 0
        var currentHeight = bitmap?.height ?: 0

        if (bitmap?.width?.let { it > 700 } == true && c_2.E(this) != MediaKind.DOODLE) {
            // A 1400x1000 bitmap gets factor 0.5 and becomes 700x500, so the aspect ratio is kept.
            val factor = 700f  / currentWidth
            bitmap = Bitmap.createScaledBitmap(bitmap!!, (currentWidth * factor).toInt(), (currentHeight * factor).toInt(), true)
            currentWidth = bitmap?.width ?: 0
            currentHeight = bitmap?.height ?: 0
        }
        val bitmapRect = bitmapRect
        if (currentWidth > 0 && currentHeight > 0) {
            // If the element was explicitly sized, fit the image inside it with aspect preserved
            val dstW = width
            val dstH = height
            if (dstW > 0 && dstH > 0) {
                bounds.set(0f, 0f, dstW, dstH)
                tmpRect2.set(bounds)
                tmpBounds.set(0f, 0f, currentWidth.toFloat(), currentHeight.toFloat())
                StickerScreenUtils.fitInside(tmpRect2, tmpBounds, Matrix())
                srcRect = Rect(tmpRect2.left.toInt(), tmpRect2.top.toInt(), tmpRect2.right.toInt(), tmpRect2.bottom.toInt())
            } else {
                // Auto-fit: scale non-doodle images to a fixed width; logical size = image size
                val scale = if (currentWidth > 0 && c_2.E(this) != MediaKind.DOODLE) {
                    val s = 400f
                    s / currentWidth
                } else {
                    1f
                }
                // When c_2.E(this) is not MediaKind.DOODLE, the scale is 400/width, e.g. 400/700 ≈
                // 0.57 after the shrink above. It is applied only while transform is still the
                // identity, so an element that already has a transform keeps it.
                if (transform == IMAGE_IDENTITY) {
                    applyScale(scale)
                }
                bitmapRect.set(0, 0, currentWidth, currentHeight)
                bounds.set(bitmapRect)
                // A null srcRect makes drawBitmap use the whole bitmap.
                srcRect = null
            }
        }
        Log.d("bbb", "bitmaprect is $bitmapRect: ")
    }

    companion object {
        private val IMAGE_IDENTITY = Matrix()
    }

}
