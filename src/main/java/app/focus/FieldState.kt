package app.focus

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult

/**
 * The last text layout of a text field, with the coordinates of the inner text field once it is
 * placed.
 */
class FieldState(val layoutResult: TextLayoutResult) {
    var coordinates: LayoutCoordinates? = null
}

/** The input the layout was made from (TextLayoutResult.layoutInput). */
val TextLayoutResult.layout: TextLayoutInput
    get() = layoutInput

/** The text that was laid out (TextLayoutInput.text). */
val TextLayoutInput.annotated: AnnotatedString
    get() = text

/** The bounding box of the character at [offset] (TextLayoutResult.getBoundingBox). */
fun TextLayoutResult.rectForOffset(offset: Int): Rect = getBoundingBox(offset)
