package app.focus

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The selection of a text field prepared for one key command: the field's [value], its offset
 * mapping and layout, and the cursor x cached across vertical moves. Commands move [selection];
 * text edits go to the field as edit commands.
 */
class EditCommandSession(
    val value: TextFieldValue,
    val offsetMapping: OffsetMapping,
    val fieldState: FieldState?,
    val selectionCache: PendingValue<Float>,
) {
    val annotatedText: AnnotatedString = value.annotatedString

    var selection: TextRange = value.selection
}
