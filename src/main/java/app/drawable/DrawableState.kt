/*
 * Wraps a Drawable as a Compose painter whose drawable follows the composition. Remembering it
 * hooks up the invalidation callback, shows the drawable and starts animation; forgetting or
 * abandoning it undoes these in reverse. Alpha, colour filter and layout direction are passed
 * straight to the drawable.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A Painter that draws an Android Drawable (the drawable painter whose callback is
 * InvalidationCallback): every invalidation bumps [invalidateCount], which the draw reads, so the
 * painter redraws; [drawableSize] follows the drawable's intrinsic size.
 */
class DrawableState(val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * The never-equal policy makes every write notify readers, even a write of the same value.
     */
    @JvmField
    val invalidateCount: MutableState<Any?> = mutableStateOf(0, neverEqualPolicy())

    /**
     * Holds a Size. A drawable with no natural size reports -1 for its intrinsic dimensions, which
     * gives Size.Unspecified.
     */
    @JvmField
    val drawableSize: MutableState<Any?> = mutableStateOf(intrinsicSizeOf(drawable))

    private val callback = InvalidationCallback(this)

    init {
        // Sets starting bounds at the intrinsic size; onDraw resets them to the draw area on every
        // frame.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onRemembered() {
        // Attaching the callback is what lets the drawable's invalidations reach this painter.
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun onAbandoned() = onForgotten()

    /**
     * Clearing the callback last drops the drawable's reference back to this painter.
     */
    override fun onForgotten() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps alpha from 0..1 to 0..255, for example 0.5 gives 127.5, rounded to 128.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable.setLayoutDirection(
                if (layoutDirection == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR,
            )
        }
        return false
    }

    /**
     * Size.Unspecified tells Compose that the painter has no intrinsic size.
     */
    override val intrinsicSize: Size
        get() = drawableSize.value as Size

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading the tick subscribes this draw to the drawable's invalidations.
            invalidateCount.value
            // Bounds follow the draw size, rounded: a 100.4 × 50.6 area gives bounds 0, 0, 100,
            // 51.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            // save and restore keep any canvas changes made by draw out of later drawing.
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
            canvas.restore()
        }
    }

    private companion object {
        fun intrinsicSizeOf(drawable: Drawable): Size =
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            } else {
                Size.Unspecified
            }
    }
}
