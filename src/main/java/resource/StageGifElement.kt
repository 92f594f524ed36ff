/*
 * Stage element that plays an animated GIF decoded with android.graphics.Movie. setGifPath decodes
 * each new path once and sizes the element. drawContent picks the frame from the time it is given.
 */
package resource

import android.graphics.Canvas
import android.graphics.Movie
import android.graphics.Rect
import app.stage.StageElement

class StageGifElement : StageElement(0f, 0f) {
    var movie: Movie? = null
        private set
    private val bounds3 = Rect()
    var path: String? = null
        private set

    override fun drawContent(
        canvas: Canvas,
        time: Long,
    ) {
        val m = movie ?: return
        val duration = m.duration()
        // A zero duration would make the modulo below divide by zero, so nothing is drawn.
        if (duration <= 0) return
        canvas.clipRect(bounds)
        // Playback loops: with a duration of 1000 ms, a time of 2500 shows frame 500.
        val timeMs = time % duration
        m.setTime(timeMs.toInt())
        val tx = 0f
        val ty = 0f
        m.draw(canvas, tx, ty)
    }

    fun setGifPath(p: String?) {
        val path = p ?: run {
            this.path = p
            return
        }
        // A failed or empty decode keeps the previous movie, but the new path is still recorded.
        if (path.isEmpty() || path == this.path) {
            this.path = path
            return
        }

        val m = Movie.decodeFile(path)
        if (m != null && m.width() > 0 && m.height() > 0) {
            movie = m
            val w = m.width()
            val h = m.height()
            // The target width is 300 px, so a 150-px-wide GIF gets scale 2, while the bounds keep
            // the native size.
            val dstW = 300f
            val scale = if (w > 0) dstW / w else 1f
            applyScale(scale)
            bounds3.set(0, 0, w, h)
            bounds.set(bounds3)
        }
        this.path = path
    }
}
