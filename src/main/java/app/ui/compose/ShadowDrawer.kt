package app.ui.compose

class ShadowDrawer(
    private val shadowRadius: Float,
    private val shadowDx: Float,
    private val shadowDy: Float,
    private val cornerRadius: Float,
    private val paintColor: Int,
    private val shadowColor: Int,
) :
    OneArgFunction {

    override fun invoke(p1: Any?): Any? {
        val drawScope = p1 as DrawScope
        val canvas = drawScope.drawContext.canvas
        // A new paint is built on every draw. setShadowLayer works in pixels, so radius and
        // offsets are converted from density units through drawScope.
        val paint = createPaint().apply {
            internalPaint.setColor(paintColor)
            internalPaint.setShadowLayer(
                /* radius = */ drawScope.toPx(shadowRadius),
                /* dx = */ drawScope.toPx(shadowDx),
                /* dy = */ drawScope.toPx(shadowDy),
                /* shadowColor = */ shadowColor
            )
        }
        // The rounded rect fills the whole draw area from the origin. The shadow is drawn around
        // it, shifted by dx and dy.
        val rectWidth = DensityFloat.width(drawScope.size)
        val rectHeight = DensityFloat.height(drawScope.size)
        // The same converted cornerRadius is used for both axes, so the corners are circular, not
        // elliptical.
        canvas.drawRoundRect(
            left = 0.0f,
            top = 0.0f,
            right = rectWidth,
            bottom = rectHeight,
            xRadius = drawScope.toPx(cornerRadius),
            yRadius = drawScope.toPx(cornerRadius),
            paint = paint
        )
        return Unit
    }
}
