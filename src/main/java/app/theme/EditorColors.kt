package app.theme

import androidx.compose.ui.graphics.Color

/** The colours of the logo editor: the screen background, its bottom panel and the panel's text. */
data class EditorColors(
    val background: Color = Color.White,
    val panel: Color = Color(0xFFF2F2F2),
    val text: Color = Color.Black,
)
