package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The paywall's colours: the headline's and the accent (pink). */
object ColorValues {
    val headlineColor: Color = Color(0xFF080C12)

    val accentColor: Color = Color(0xFFFFD9DC)
}
