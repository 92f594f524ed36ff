package Q

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** R8 name of androidx.compose.material.Typography. */
typealias u3_2 = Typography

/**
 * Typography(defaultFontFamily) with every style at its default: R8's `$default` constructor with
 * mask 16382 (all thirteen styles defaulted), as Java calls it.
 */
fun u3_2(defaultFontFamily: androidx.compose.ui.text.font.FontFamily): Typography = Typography(defaultFontFamily = defaultFontFamily)

/** button (R8 field k). */
val Typography.k: TextStyle
    get() = button
