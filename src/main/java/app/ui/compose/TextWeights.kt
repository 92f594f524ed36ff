package app.ui.compose

import androidx.compose.ui.text.font.FontWeight

/** The font weights of the app's texts. */
object TextWeights {
    @JvmField
    val strong: FontWeight = FontWeight.Bold

    @JvmField
    val medium: FontWeight = FontWeight.Medium
}
