/*
 * Draws a card's rounded background and gives the view a matching outline for its shadow. Each
 * bounds change goes through onBoundsChange to updateBounds, which fills two rects kept in step:
 * boundsF, which draw paints, and boundsI, which getOutline reports. When insetForPadding is set,
 * both shrink by the shadow padding from ShadowPadding, so fill and outline sit inside the shadow.
 * Changes to padding, radius or the inset flags show only after the next updateBounds call.
 */
package cardview

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A card's background: a rounded rect of [color] with corner [radius], inset by the shadow
 * [padding] when [insetForPadding] (and by the corners too when [insetForRadius]).
 */
class RoundedDrawable(color: Int, @JvmField var radius: Float) : Drawable() {
    /**
     * Anti-aliasing keeps the corners smooth; alpha and colour filter change this paint later.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply { this.color = color }
    private val boundsF = RectF()
    /**
     * Whole-pixel rect; the inset is applied here first and then copied into boundsF.
     */
    private val boundsI = Rect()

    @JvmField
    var padding = 0f

    @JvmField
    var insetForPadding = false

    @JvmField
    var insetForRadius = true

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint)
    }

    /** Recomputes the drawn rect from [bounds] (null: the drawable's own bounds). */
    fun updateBounds(bounds: Rect?) {
        val b = bounds ?: getBounds()
        boundsF.set(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat())
        boundsI.set(b)
        if (insetForPadding) {
            val vInset = ShadowPadding.vertical(padding, radius, insetForRadius)
            val hInset = ShadowPadding.horizontal(padding, radius, insetForRadius)
            // Insets are rounded up to whole pixels, for example padding 4 and radius 8 with
            // corners give horizontal 4 + 2.34 = 6.34, so 7, and vertical 6 + 2.34 = 8.34, so 9,
            // on each side.
            boundsI.inset(Math.ceil(hInset.toDouble()).toInt(), Math.ceil(vInset.toDouble()).toInt())
            // The drawn rect follows the rounded inset, so the fill and the outline match exactly.
            boundsF.set(boundsI)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateBounds(bounds)
    }

    override fun getOutline(outline: android.graphics.Outline) {
        // The outline uses the inset rect, so the shadow follows what draw paints.
        outline.setRoundRect(boundsI, radius)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
