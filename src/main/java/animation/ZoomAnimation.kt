package animation

import com.yalantis.ucrop.view.GestureCropImageView
import java.lang.ref.WeakReference

/**
 * A double tap's zoom: over [duration] ms the view's scale eases (cubic in-out) from [oldScale] to
 * oldScale + [deltaScale] around ([destX], [destY]); the runnable re-posts itself until the time is
 * up. The view is held weakly, so a detached view ends the animation.
 */
class ZoomAnimation(
    view: GestureCropImageView,
    private val oldScale: Float,
    private val deltaScale: Float,
    private val destX: Float,
    private val destY: Float,
    private val duration: Long = 200L,
) : Runnable {
    private val viewRef = WeakReference(view)
    private val startTime = System.currentTimeMillis()

    override fun run() {
        val view = viewRef.get() ?: return
        val now = System.currentTimeMillis()
        val elapsed = Math.min(duration, now - startTime).toFloat()
        val newScale = easeInOut(elapsed, 0f, deltaScale, duration.toFloat())
        if (elapsed < duration) {
            view.zoomInImage(oldScale + newScale, destX, destY)
            view.post(this)
        } else {
            view.zoomInImage(oldScale + deltaScale, destX, destY)
        }
    }

    /** Cubic ease in-out: t elapsed of d, from b by c. */
    private fun easeInOut(t: Float, b: Float, c: Float, d: Float): Float {
        var time = t / (d / 2f)
        if (time < 1f) return c / 2f * time * time * time + b
        time -= 2f
        return c / 2f * (time * time * time + 2f) + b
    }
}
