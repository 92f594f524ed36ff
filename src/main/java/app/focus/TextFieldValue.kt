package app.focus

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue


/**
 * value.copy(annotatedString, selection) in its lowered form with the default mask: bit 1 set keeps
 * the value's text, bit 2 its selection; the composition is always kept (bit 4).
 */
fun androidx.compose.ui.text.input.TextFieldValue.Companion.copyWith(value: TextFieldValue, text: AnnotatedString, selection: TextRange, mask: Int): TextFieldValue =
    value.copy(
        if (mask and 1 != 0) value.annotatedString else text,
        if (mask and 2 != 0) value.selection else selection,
        value.composition,
    )
