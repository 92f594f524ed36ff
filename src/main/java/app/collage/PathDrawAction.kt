/*
 * A function applied to each cell path by CollageElement.drawContent. The constructor's argument
 * order picks the mode.
 */
package app.collage

import android.graphics.Canvas
import android.graphics.Path

class PathDrawAction : (Path) -> Unit {
    // 0 draws every path with the mask paint, 1 outlines paths that are neither selected nor hovered
    val mode: Int
    val owner: CollageElement
    val canvas: Canvas

    /**
     * Owner first gives mode 1, the outline mode.
     */
    constructor(owner: CollageElement, canvas: Canvas) {
        mode = 1
        this.owner = owner
        this.canvas = canvas
    }

    /**
     * Canvas first gives mode 0, the mask mode.
     */
    constructor(canvas: Canvas, owner: CollageElement) {
        mode = 0
        this.canvas = canvas
        this.owner = owner
    }

    override fun invoke(path: Path) {
        val p = owner
        when (mode) {
            0 -> canvas.drawPath(path, p.maskPaint)
            else -> if (path != p.activeDrawer?.path && path != p.pendingDrawer?.path) {
                canvas.drawPath(path, p.hoverPaint)
            }
        }
    }
}
