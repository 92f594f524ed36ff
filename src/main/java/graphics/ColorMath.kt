package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** Static color math of Compose graphics. */
object ColorMath {
    /** The relative luminance of [color], 0 (darkest) to 1 (lightest). */
    @JvmStatic
    fun luminance(color: Color): Float = color.luminance()
}
