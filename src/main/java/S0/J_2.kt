package S0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput

/** R8 name of androidx.compose.ui.text.TextLayoutInput. */
typealias J_2 = TextLayoutInput

/** text (R8 field a). */
val TextLayoutInput.a: AnnotatedString
    get() = text
