package material

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle


/** Typography.body1: the style of body text. */
val Typography.bodyStyle: TextStyle
    get() = body1
