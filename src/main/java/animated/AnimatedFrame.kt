package animated

import android.graphics.Bitmap

/** One decoded frame of an animated image, placed at its offset inside the image. */
interface AnimatedFrame {
    fun width(): Int
    fun height(): Int
    fun xOffset(): Int
    fun yOffset(): Int

    /** Renders the frame, scaled to width x height, into the top-left of [bitmap]. */
    fun render(width: Int, height: Int, bitmap: Bitmap)

    /** Frees the frame's native data. */
    fun dispose()
}
