package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.chooselogo.LogoChooseColors

/**
 * The logo chooser's colours (provided from the hosting theme); without a provider: white screen,
 * light grey header and footer, the blue accent, dark text and no empty-state picture.
 */
val LocalAppColors = staticCompositionLocalOf {
    LogoChooseColors(
        Color(0xFFFFFFFF),
        Color(0xFFF2F2F2),
        Color(0xFFF2F2F2),
        Color(0xFF3D7BF7),
        Color(0xFF1A1A1A),
        0,
    )
}
