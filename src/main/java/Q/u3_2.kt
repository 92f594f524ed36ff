package Q

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** R8 name of androidx.compose.material.Typography. */
typealias u3_2 = Typography

/** button (R8 field k). */
val Typography.k: TextStyle
    get() = button
