/*
 * Scrolls a text field so its cursor is visible: the selection's cursor offset is mapped through
 * the offset mapping, turned into a rectangle from the text layout, and passed to bringIntoView.
 * The layout result in fieldState is read unconditionally.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.focus

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

suspend fun focusRequest(
    coordinator: BringIntoViewRequester,
    keyEvent: TextFieldValue,
    owner: ColorPair,
    fieldState: FieldState,
    textState: OffsetMapping,
) {
    val textEditorState = owner.delegate
    val anotation = fieldState.layoutResult
    val cursorRange = TextRange.cursorOf(keyEvent.selection)
    val i = textState.mapOffset(cursorRange)
    // An offset at or past the end uses the previous character: for text of length 3 and offset 3,
    // the rect of offset 2.
    val rectState = if (i < anotation.layout.annotated.text.length) {
        anotation.rectForOffset(i)
    } else {
        if (i != 0) {

            anotation.rectForOffset(i - 1)

        } else {

            // Empty text: use the height of a default line as the cursor rect.
            val measured = TextLayoutUtils.measurePacked(
                textEditorState.style,
                textEditorState.density,
                textEditorState.fontFamilyResolver
            )
            // The height is the low 32 bits of the packed measurement; the rect is one unit wide
            // at the origin.
            Rect(
                0.0f,
                0.0f,
                1f,
                (measured and 0xFFFFFFFF).toInt().toFloat()
            )
        }
    }
    coordinator.bringIntoView(rectState)
}
