package styles

import androidx.compose.ui.graphics.Color

/** The look of the logo screen's top bar: its background (packed), title colour and title. */
data class LogoBarStyle(val backgroundColor: Long, val titleColor: Color, val title: String)
