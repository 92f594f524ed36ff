package app.ui.compose

import app.model.ColorPalette

class ColorStateAction(
    val colorState: ColorState,
    val kind: Int
) : () -> Any {
    /**
     * Kind 0 clears the color, kind 2 returns whether the color is solid, and every other kind
     * returns the current color.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                colorState.setColor(ColorPalette.NONE)
                return Unit
            }

            1 -> {
                return colorState.getColor()
            }

            2 -> {
                return !colorState.getColor().isGradient()
            }

            else -> {
                return colorState.getColor()
            }
        }
    }
}
