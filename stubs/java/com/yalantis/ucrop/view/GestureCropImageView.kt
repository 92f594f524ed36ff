package com.yalantis.ucrop.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Stands in for uCrop's GestureCropImageView (com.yalantis:ucrop:2.2.0 is built on the pre-AndroidX
 * support library and cannot run here). Only the members the app calls are present: the image is
 * drawn through its image matrix, which a(dx, dy) translates and postScale scales around a point;
 * currentScale is the matrix's scale, [maxScale] its upper bound, [doubleTapTargetScale] the scale a
 * double tap zooms to, and [O] the zoom runnable currently posted.
 */
open class GestureCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val currentMatrix = Matrix()
    private val values = FloatArray(9)

    /** The largest scale the image may reach. */
    var maxScale: Float = 10f

    /** How many times one double tap multiplies the current scale (uCrop's default is 5 steps). */
    var doubleTapScaleSteps: Int = 5

    /** The zoom runnable currently posted (uCrop's mZoomImageToPositionRunnable). */
    @JvmField
    var O: Runnable? = null

    init {
        scaleType = ScaleType.MATRIX
    }

    /** The current scale of the image matrix. */
    val currentScale: Float
        get() {
            currentMatrix.getValues(values)
            return Math.sqrt(
                Math.pow(values[Matrix.MSCALE_X].toDouble(), 2.0) + Math.pow(values[Matrix.MSKEW_Y].toDouble(), 2.0),
            ).toFloat()
        }

    /** The scale one double tap zooms to: the current scale times (max / current)^(1 / steps). */
    val doubleTapTargetScale: Float
        get() {
            val current = currentScale
            if (current <= 0f) return maxScale
            return current * Math.pow((maxScale / current).toDouble(), (1.0 / doubleTapScaleSteps)).toFloat()
        }

    /** Translates the image by (dx, dy) (uCrop's postTranslate). */
    fun a(dx: Float, dy: Float) {
        if (dx == 0f && dy == 0f) return
        currentMatrix.postTranslate(dx, dy)
        imageMatrix = currentMatrix
    }

    /** Multiplies the image's scale by deltaScale around (px, py), within maxScale. */
    fun postScale(deltaScale: Float, px: Float, py: Float) {
        if (deltaScale == 0f) return
        val current = currentScale
        if (deltaScale > 1f && current * deltaScale > maxScale) return
        currentMatrix.postScale(deltaScale, deltaScale, px, py)
        imageMatrix = currentMatrix
    }

    /** Zooms to the given scale around (centerX, centerY) when it does not exceed maxScale. */
    fun zoomInImage(scale: Float, centerX: Float, centerY: Float) {
        if (scale <= maxScale) {
            postScale(scale / currentScale, centerX, centerY)
        }
    }
}
