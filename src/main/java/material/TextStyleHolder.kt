package material

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** material's Typography under an invented name. */
typealias TextStyleHolder = Typography

/** Typography.body1: the style of body text. */
val Typography.bodyStyle: TextStyle
    get() = body1
