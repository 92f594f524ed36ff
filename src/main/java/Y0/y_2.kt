package Y0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

/** R8 name of androidx.compose.ui.text.input.TextFieldValue. */
typealias y_2 = TextFieldValue

/** annotatedString (R8 field a). */
val TextFieldValue.a: AnnotatedString
    get() = annotatedString

/** AnnotatedString.text (R8 field g). */
val AnnotatedString.g: String
    get() = text
