package app.focus

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The state of a text field between recompositions: how its text is laid out ([delegate]), its last
 * layout, focus, the shown handles, the highlighted ranges, the keyboard actions ([coordinator]),
 * the edit buffer ([processor]) and the callback that receives each new value.
 */
class ColorPair(
    var delegate: TextDelegate,
    val recomposeScope: RecomposeScope,
    val coordinator: ImeActionRunner,
    val processor: EditProcessor,
) {
    /** The last layout of the text, null before the first one. */
    var layoutState: FieldState? = null

    /** The untransformed text last shown. */
    var annotatedText: AnnotatedString? = null

    /** Whether the field has focus. */
    val focusedState: MutableState<Boolean> = mutableStateOf(false)

    /** Which selection handles show. */
    val handleState: MutableState<HandleVisibility> = mutableStateOf(HandleVisibility.None)

    /** The range highlighted as the selection preview. */
    val selectionPreview: MutableState<TextRange> = mutableStateOf(TextRange.Zero)

    /** The range highlighted as the deletion preview. */
    val deletionPreview: MutableState<TextRange> = mutableStateOf(TextRange.Zero)

    /** Receives each new value of the field. */
    var onValueChange: (TextFieldValue) -> Unit = {}

    /** The last layout of the text, null before the first one. */
    fun fieldState(): FieldState? = layoutState

    fun setSelection(range: TextRange) {
        selectionPreview.value = range
    }

    fun setCursor(range: TextRange) {
        deletionPreview.value = range
    }
}
