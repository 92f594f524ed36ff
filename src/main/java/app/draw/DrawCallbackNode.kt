package app.draw

import androidx.compose.ui.graphics.drawscope.DrawScope

/** A modifier node that draws with [onDraw] (Compose's DrawModifierNode made by Modifier.drawBehind). */
class DrawCallbackNode(var onDraw: (DrawScope) -> Unit)
