package X0

import androidx.compose.ui.text.font.FontFamily

/** R8 holder of FontFamily's companion constants. */
object n_2 {
    /** FontFamily.Default. */
    @JvmField
    val g: FontFamily = FontFamily.Default
}
