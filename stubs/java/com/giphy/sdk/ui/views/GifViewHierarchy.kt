// Stand-in for the GIPHY SDK (com.giphy.sdk:ui, not served here): the drawable layers a GifView
// draws over its GIF (placeholder, progress...) and the overlay on top of everything.
package com.giphy.sdk.ui.views

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class GifViewHierarchy(private val view: GifView) {
    private val layers = arrayOfNulls<Drawable>(LAYER_COUNT)
    private val root = RootDrawable()

    /** Puts [drawable] in layer [index] (null clears it) and redraws the view. */
    fun setLayer(drawable: Drawable?, index: Int) {
        layers[index] = drawable
        view.invalidate()
    }

    fun layer(index: Int): Drawable? = layers[index]

    /** The drawable that holds the overlay. */
    fun rootDrawable(): RootDrawable = root

    /** Draws every layer, then the overlay, over [canvas] in the view's bounds. */
    fun draw(canvas: Canvas, width: Int, height: Int) {
        for (d in layers) {
            d ?: continue
            d.setBounds(0, 0, width, height)
            d.draw(canvas)
        }
        root.setBounds(0, 0, width, height)
        root.draw(canvas)
    }

    /** The top drawable of the hierarchy: draws [overlay] over the GIF. */
    inner class RootDrawable : Drawable() {
        var overlay: Drawable? = null

        /** Takes the overlay's new bounds and callbacks after it changed. */
        fun updateOverlay() {
            overlay?.callback = view
            overlay?.bounds = bounds
        }

        override fun invalidateSelf() {
            super.invalidateSelf()
            view.invalidate()
        }

        override fun draw(canvas: Canvas) {
            overlay?.let {
                it.bounds = bounds
                it.draw(canvas)
            }
        }

        override fun setAlpha(alpha: Int) {
            overlay?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            overlay?.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    companion object {
        const val LAYER_COUNT = 5
    }
}
