package app.focus

import androidx.compose.ui.text.input.OffsetMapping

/** The offset mapping of a text field's visual transformation (ui-text's OffsetMapping). */
typealias TextFieldEditorState = OffsetMapping

/** The offset in the transformed text of [offset] in the original text. */
fun OffsetMapping.mapOffset(offset: Int): Int = originalToTransformed(offset)
