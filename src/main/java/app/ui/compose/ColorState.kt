/*
 * Keeps a palette color and an alpha in two state objects made with the structural policy; setters
 * write those states, getters cast their values back, and select and isSelected both go through
 * the same color state.
 */
package app.ui.compose

import app.model.ColorPalette
import runtime.ComposeUtils
import runtime.EmptyMarker

/**
 * Mutable state wrapper for color + alpha.
 * Backed by Compose State for reactive propagation.
 */
class ColorState(color: ColorPalette, alpha: Float) {
    @JvmField
    val colorState = ComposeUtils.mutableStateOf(color, EmptyMarker.structuralPolicy)

    @JvmField
    val alphaState = ComposeUtils.mutableStateOf(alpha, EmptyMarker.structuralPolicy)

    /**
     * Alpha starts at 1.0 when only a color is given.
     */
    constructor(color: ColorPalette) : this(color, 1.0f)

    fun getColor(): ColorPalette = colorState.value as ColorPalette
    fun getAlpha(): Float = (alphaState.value as Number).toFloat()

    fun setColor(color: ColorPalette) {
        colorState.value = color
    }

    fun setAlpha(alpha: Float) {
        alphaState.value = alpha
    }

    fun isSelected(color: ColorPalette): Boolean = getColor() == color

    fun select(color: ColorPalette) {
        setColor(color)
    }
}
