/*
 * A stage element of type 2 that shows a background drawable fitted to a viewport of the given
 * size. The constructor records the viewport, sets bounds to it, derives currentDrawable from the
 * drawable and then calls fitToBounds. That call sets the original drawable's bounds and centres
 * and scales the transform. For bitmaps, currentDrawable is a downscaled copy passed through
 * Toolkit.a. Only the original drawable is drawn, and only when it is a BitmapDrawable.
 */
package stage.background

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import app.concurrency.StickerScreenUtils
import app.scroll.DispatchLambda
import app.stage.StageElement
import com.google.android.renderscript.Toolkit
import u5.a_2

class StageBackgroundElement(drawable: Drawable, rWidth: Float, rHeight: Float) :
    StageElement(
        0f, 0f
    ) {

    /**
     * The drawable that is fitted and drawn. currentDrawable is its derived copy, or the same
     * object when it is not a bitmap.
     */
    var originalDrawable: Drawable
    var currentDrawable: Drawable? = null

    /**
     * When true, drawContent draws nothing.
     */
    var skipDraw = false

    /** Set while fitToBounds scales the background to the viewport. */
    var isFitting = false

    override val type = 2
    val vpRect = RectF()
    private val rect = RectF()
    private val tag = "StageBackgroundElement"

    init {
        // vpRect must be set first because both createBackDrawable and fitToBounds read it.
        vpRect.set(0f, 0f, rWidth, rHeight)
        Log.d(
            tag,
            "set rect: w: $rWidth h: $rHeight  ${drawable.intrinsicWidth} x ${drawable.intrinsicHeight}"
        )

        bounds.set(0f, 0f, rWidth, rHeight)

        Log.d("bbb", "init: vp: $vpRect rect: $bounds w - ${drawable.intrinsicWidth}")

        originalDrawable = drawable

        createBackDrawable(originalDrawable)
        fitToBounds()
    }

    fun createBackDrawable(drw: Drawable) {

        if (drw is BitmapDrawable) {

            val bDrw = drw as BitmapDrawable
            Log.d(
                tag, "createBackDrawable: ${bDrw.intrinsicWidth} x ${bDrw.intrinsicHeight} "
            )
            val bMap = bDrw.bitmap
            val scale = 200f
            // Both sides are multiplied by the same scaleF, so the aspect ratio is kept, and toInt
            // truncates each size.
            val scaleF = 1 / a_2.o(bMap.width / scale, bMap.height / scale)
            val newW = (bMap.width * scaleF).toInt()
            val newH = (bMap.height * scaleF).toInt()

            // The scaled bitmap is copied to an immutable ARGB_8888 bitmap before it is passed to
            // Toolkit.a.
            val resBImage = Toolkit.a(
                Bitmap.createScaledBitmap(bMap, newW, newH, true).copy(
                    Bitmap.Config.ARGB_8888, false
                )
            )

            val ds = BitmapDrawable(null, resBImage)
            currentDrawable = ds

        } else {
            currentDrawable = drw
        }

        val d = currentDrawable
        if (d != null) {
            val holdRect = vpRect
            // This is the viewport moved to the origin, with the same width and height.
            val vpR = RectF(
                0f, 0f, holdRect.width(), holdRect.height()
            )
            val drawableWidth = d.intrinsicWidth.toFloat()
            val drawableHeight = d.intrinsicHeight.toFloat()
            val wantedRect = rect
            wantedRect.set(0f, 0f, drawableWidth, drawableHeight)
            val mm = Matrix()
            // The matrix is discarded, and only wantedRect is used after the call.
            StickerScreenUtils.fillInside(wantedRect, vpR, mm)
            val theRect = Rect()
            // roundOut floors left and top and ceils right and bottom, so the bounds cover the
            // whole rect.
            wantedRect.roundOut(theRect)
            d.bounds = theRect
        }
    }

    /**
     * Nothing is drawn in transform space for the background.
     */
    override fun drawInTransform(canvas: Canvas, action: DispatchLambda) {
    }

    override fun drawContent(canvas: Canvas, parentTime: Long) {

        val drawable = originalDrawable
        if (drawable is BitmapDrawable) {
            if (!skipDraw) {
                drawable.draw(canvas)
            }
        }
    }

    fun fitToBounds() {
        val vpRect = vpRect
        val drawable = originalDrawable
        val dWidth = drawable.intrinsicWidth
        val rect = bounds
        // A drawable with no intrinsic size reports -1, and in that case both the drawable and the
        // bounds take the viewport.
        if (dWidth <= 0 || drawable.intrinsicHeight <= 0) {
            val theRect = Rect()
            vpRect.roundOut(theRect)
            drawable.bounds = theRect
            rect.set(vpRect)
        } else {
            val width = drawable.intrinsicWidth.toFloat()
            val height = drawable.intrinsicHeight.toFloat()
            val wantedRect = RectF(0f, 0f, width, height)

            val theRect = Rect()
            wantedRect.roundOut(theRect)
            drawable.bounds = theRect
            rect.set(wantedRect)
        }

        val scaleToFit = a_2.o(
            vpRect.width() / rect.width(), vpRect.height() / rect.height()
        )
        // The extra factor enlarges the fit, so with a scaleToFit of 2 the applied scale is 2.1.
        val overDrawFactor = 1.05f // for autofit that will make overflow of 1.05
        // isFitting is true only across applyScale and the transform edits that follow.
        isFitting = true
        applyScale(scaleToFit * overDrawFactor)
        val mm = transform
        // The translation moves the bounds' centre onto the viewport centre. For example, with a
        // 1000x500 viewport and 500x500 bounds it moves by (250, 0), and the scale is then applied
        // about that centre.
        mm.postTranslate(
            vpRect.centerX() - rect.centerX(), vpRect.centerY() - rect.centerY()
        )
        mm.postScale(
            scaleToFit * overDrawFactor,
            scaleToFit * overDrawFactor,
            vpRect.centerX(),
            vpRect.centerY()
        )
        isFitting = false
    }
}
