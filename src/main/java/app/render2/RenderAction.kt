/*
 * Runs one no-argument action on a collage element, chosen by id: clearing hover or selection
 * state, rebuilding the image paint, refitting child bitmaps, firing one-shot start or end
 * handlers, returning the placeholder drawable, or mirroring the image. Ids 0 and 1 are the close
 * callbacks used by the producer coroutines, and any id above 7 mirrors the image.
 */
package app.render2

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import app.collage.CollageElement
import collage.BaseDrawer
import collage.CollageNodeDrawer

class RenderAction(
    val owner: CollageElement,
    val id: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> {
            owner.hoverState = null
            Unit
        }
        1 -> {
            owner.selectionState = null
            Unit
        }
        2 -> prepareClipPaint(owner)
        3 -> owner.drawers.forEach { refitDrawer(it) }
        4 -> owner.drawers.forEach { refitDrawer(it) }
        5 -> {
            // Each handler is cleared after its call, so repeat invocations do nothing until a new
            // one is set.
            owner.startHandler?.invoke()
            owner.startHandler = null
            Unit
        }
        6 -> {
            owner.endHandler?.invoke()
            owner.endHandler = null
            Unit
        }
        // Only this branch returns a real value; the others return Unit.
        7 -> owner.placeholderDrawable
        else -> flipImage(owner.findImageDrawer())
    }

    companion object {
        fun prepareClipPaint(owner: CollageElement) {
            owner.imagePaint.apply {
                // With clipping on and a border color of 0 the paint is plain white with no
                // shader; otherwise a vertical gradient runs from the bounds' top to bottom, flat
                // when toColor is null.
                shader = if (owner.clipEnabled && owner.borderStyle.color == 0) {
                    color = Color.WHITE
                    null
                } else {
                    val bounds = owner.bounds
                    val style = owner.borderStyle
                    LinearGradient(
                        bounds.left, bounds.top, bounds.left, bounds.bottom,
                        style.color, style.toColor ?: style.color,
                        Shader.TileMode.CLAMP,
                    )
                }
                // The transfer mode is set in both cases.
                xfermode = owner.dstAtopMode
            }
        }

        /**
         * Drawers of any other type are skipped.
         */
        fun refitDrawer(child: BaseDrawer?) {
            (child as? CollageNodeDrawer)?.refitBitmap()
        }

        // Mirrors the image horizontally around the centre of its bounds.
        fun flipImage(imageDrawer: CollageNodeDrawer?) {
            if (imageDrawer != null) {
                val matrix = imageDrawer.matrix
                val bounds = imageDrawer.bounds
                matrix.postScale(-1f, 1f, bounds.centerX(), bounds.centerY())
            }
        }
    }
}
