package app.chooselogo

import androidx.compose.ui.graphics.Color

/**
 * The logo chooser's colours, read from the hosting theme: the screen, its header and footer
 * backgrounds, the accent, the text, and the drawable shown while there is no logo yet (0: none).
 */
data class LogoChooseColors(
    val background: Color,
    val headerBackground: Color,
    val footerBackground: Color,
    val accent: Color,
    val textColor: Color,
    val emptyImageRes: Int,
)
