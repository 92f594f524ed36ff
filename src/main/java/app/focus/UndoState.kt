package app.focus

import androidx.compose.ui.text.input.TextFieldValue

/** The undo history of a text field: the values it went through, newest last. */
class UndoState {
    private val history = ArrayList<TextFieldValue>()

    /** Set when the next value must be kept even if its text did not change. */
    var dirty: Boolean = false

    /** The values kept, oldest first. */
    val values: List<TextFieldValue>
        get() = history

    /** Keeps [value] when its text differs from the last one kept, or when [dirty] is set. */
    fun record(value: TextFieldValue) {
        if (dirty || history.lastOrNull()?.text != value.text) {
            history.add(value)
            dirty = false
        }
    }
}
