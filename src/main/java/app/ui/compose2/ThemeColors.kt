package app.ui.compose2

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.ui.graphics.Color
import app.ui.media.ColorAccent

/** The app's material colours (dark): the blue accent as primary over the near-black background. */
object ThemeColors {
    @JvmField
    val colorScheme: Colors = darkColors(
        primary = Color(ColorAccent.accentPrimary.toULong()),
        primaryVariant = Color(ColorAccent.accentSecondary.toULong()),
        secondary = Color(ColorAccent.accentSecondary.toULong()),
        background = Color(ColorAccent.accentTertiary.toULong()),
        surface = Color(ColorAccent.accentTertiary.toULong()),
    )
}
