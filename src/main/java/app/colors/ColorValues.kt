package app.colors

import androidx.compose.ui.graphics.Color

/** Fixed colours of the editor's controls. */
object ColorValues {
    val accent = Color(0xFFFF5722)
    val indicator = Color(0xFFFF5722)
    val selected = Color(0xFFFF5722)
    val unselected = Color(0xFF9E9E9E)
}
