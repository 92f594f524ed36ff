package editing

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

/** The value of a text field (text, selection, composition) under an invented name. */
typealias Location = TextFieldValue

/** annotatedString */
val TextFieldValue.annotatedText: AnnotatedString
    get() = annotatedString
