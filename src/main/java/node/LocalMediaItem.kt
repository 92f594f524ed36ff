package node

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/** The draw scope of a layout node (LayoutNodeDrawScope, internal) as the public DrawScope that it is. */
typealias LocalMediaItem = DrawScope

/**
 * The draw scope that does the drawing (the node scope's CanvasDrawScope); the node scope hands
 * every call to it, so it is the scope itself.
 */
val DrawScope.style: drawscope.RenderParams
    get() = this

/** Dp(dp).toPx() */
fun DrawScope.toPx(dp: Float): Float = Dp(dp).toPx()
