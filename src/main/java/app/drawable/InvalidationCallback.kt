/*
 * Forwards a Drawable's callbacks. An invalidation bumps the owner's invalidateCount and refreshes
 * its drawableSize, while scheduling and unscheduling go to the Handler found in
 * ViewHandlers.handler.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import app.concurrency.b_2
import pe.g_2
import r0.invoke
import androidx.compose.ui.geometry.Size

class InvalidationCallback(val owner: DrawableState) : Drawable.Callback {

    override fun invalidateDrawable(drawable: Drawable) {
        // The count is read as any Number and written back as an Int one higher.
        val drawableChanges = owner.invalidateCount
        drawableChanges.value = (drawableChanges.value as Number).toInt() + 1

        val drawableSizes = owner.drawableSize
        val drawable = owner.drawable
        // The size is read from owner.drawable rather than from the argument, and both dimensions
        // must be non-negative to be used; for example, 120 by 80 yields b_2.l(120f, 80f).
        val size = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            b_2.l(
                drawable.intrinsicWidth.toFloat(),
                drawable.intrinsicHeight.toFloat()
            )
        } else {
            // The drawable has no intrinsic size
            9205357640488583168L
        }
        drawableSizes.value = Size(size)
    }

    override fun scheduleDrawable(drawable: Drawable, what: Runnable, whenMillis: Long) {
        ((ViewHandlers.handler as g_2).value as Handler).postAtTime(what, whenMillis)
    }

    override fun unscheduleDrawable(drawable: Drawable, what: Runnable) {
        ((ViewHandlers.handler as g_2).value as Handler).removeCallbacks(what)
    }
}
