package app.ui.compose

import androidx.compose.ui.graphics.Color

/** Told the colour confirmed in the colour picker panel. */
fun interface ColorPickerHandler {
    fun onColorPicked(color: Color)
}
