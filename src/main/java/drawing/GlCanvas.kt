package drawing

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawContext

/** The draw scope's DrawContext (its size, canvas and transform) under an invented name. */
typealias GlCanvas = DrawContext

/** size */
fun DrawContext.getSize(): Size = size

/** size = [size] */
fun DrawContext.setSize(size: Size) {
    this.size = size
}

/** canvas */
fun DrawContext.getCanvas(): Canvas = canvas

/** Canvas.clipRect with the clip operation raw (0 Difference, 1 Intersect). */
fun Canvas.clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
    clipRect(left, top, right, bottom, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)
