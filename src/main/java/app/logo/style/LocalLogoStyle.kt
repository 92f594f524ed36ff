package app.logo.style

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/** The logo screens' style; the logo flow provides it (from the theme when not given). */
val LocalLogoStyle: ProvidableCompositionLocal<LogoStyle> = compositionLocalOf { error("No LogoStyle provided") }
