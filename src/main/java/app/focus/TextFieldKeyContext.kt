package app.focus

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/**
 * What a text field's key handling works with for one key event: the field's state ([owner]) and
 * [value], whether it is [editable], the dead key and cursor x kept between events, its key
 * commands, the callback for new values and its undo history.
 */
class TextFieldKeyContext(
    val owner: ColorPair,
    val value: TextFieldValue,
    val editable: Boolean,
    val offsetMapping: OffsetMapping,
    val deadKey: PendingValue<Int>,
    val selectionCache: PendingValue<Float>,
    val keyMapping: KeyBindings,
    val onValueChange: (TextFieldValue) -> Unit,
    val editState: UndoState?,
) {
    /** Applies [commands] to the field's edit buffer (ending any composition first) and reports the new value. */
    fun sendCommands(commands: List<EditCommand>) {
        val newValue = owner.processor.apply(listOf(FinishComposingTextCommand()) + commands)
        editState?.record(newValue)
        onValueChange(newValue)
    }
}
