package s0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** R8 name of androidx.compose.ui.graphics.SolidColor. */
typealias Y_2 = SolidColor

/** SolidColor(color) for a raw color. */
fun Y_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
