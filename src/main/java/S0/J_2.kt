package S0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput


/** text (R8 field a). */
val TextLayoutInput.a: AnnotatedString
    get() = text
