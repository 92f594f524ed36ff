package textinput

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/** The value of a text field, which the field's clear button empties. */
class TextInputController(val state: MutableState<TextFieldValue>) {
    fun clear() {
        state.value = TextFieldValue("")
    }
}
