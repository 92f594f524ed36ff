package textedit.ui

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldValue edits for Java callers (which cannot call its Kotlin copy()). */
object TextFieldValues {
    /** [value] with [text] and the cursor at [cursor]; the composition is kept. */
    @JvmStatic
    fun withText(value: TextFieldValue, text: String, cursor: Int): TextFieldValue =
        value.copy(text = text, selection = TextRange(cursor))
}
