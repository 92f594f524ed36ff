package app.draw

/** A modifier node that draws with [onDraw] (Compose's DrawModifierNode made by Modifier.drawBehind). */
class DrawCallbackNode(var onDraw: (DrawTarget) -> Unit)
