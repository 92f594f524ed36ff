package app.render

import android.graphics.Canvas

/** Draws the project (or a layer of it) into a canvas at a progress and time of the timeline. */
interface DataHolder {
    fun draw(fraction: Float, canvas: Canvas, density: Long)
}
