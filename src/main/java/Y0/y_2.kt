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

/**
 * value.copy(text, selection) in R8's `$default` form: selection is a packed TextRange (start in
 * the high 32 bits, end in the low); bit 1 of [mask] keeps value's selection and bit 2 (always set
 * by the callers) keeps its composition.
 */
fun TextFieldValue.Companion.b(value: TextFieldValue, text: String, selection: Long, mask: Int): TextFieldValue =
    value.copy(
        text = text,
        selection = if (mask and 2 != 0) value.selection else androidx.compose.ui.text.TextRange((selection shr 32).toInt(), selection.toInt()),
        composition = value.composition,
    )
