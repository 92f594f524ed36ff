package app.ui.compose

import android.graphics.Color
import app.model.ColorPalette

/**
 * Holds the colors typed in the picker dialog. [selectHex] reads "RRGGBB" or "AARRGGBB" (a leading
 * '#' is allowed), remembers the color and selects it in the given [ColorState]; text that is not
 * a color is ignored.
 */
class CustomColorState {
    val customColors = ArrayList<ColorPalette>()

    fun selectHex(hex: String, colorState: ColorState) {
        val text = hex.trim().removePrefix("#")
        val argb = try {
            Color.parseColor("#$text")
        } catch (e: IllegalArgumentException) {
            return
        }
        val color = ColorPalette(argb, null)
        if (color !in customColors) {
            customColors.add(color)
        }
        colorState.select(color)
    }
}
