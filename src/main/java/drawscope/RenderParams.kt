package drawscope

import androidx.compose.ui.geometry.Size

/** The draw scope that does the drawing (CanvasDrawScope behind a node's draw scope), as its DrawScope. */
typealias RenderParams = androidx.compose.ui.graphics.drawscope.DrawScope

/** size */
fun androidx.compose.ui.graphics.drawscope.DrawScope.getSize(): Size = size
