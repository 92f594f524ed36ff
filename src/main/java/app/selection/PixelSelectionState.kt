package app.selection

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import app.geometry.Position
import app.input.EditValue
import app.text.HandleKind

/**
 * The selection of a text field (Compose's TextFieldSelectionManager): its value, the handle being
 * dragged and where, the text field's layout state, and how offsets map to the shown text.
 */
class PixelSelectionState(val offsetMapping: OffsetMapping, private var current: EditValue) {
    var state: TextState? = null
    val draggingHandle = mutableStateOf<HandleKind?>(null)
    private var dragAt: Position? = null

    /** Where the dragged handle is now, or null when none is dragged. */
    fun dragPosition(): Position? = dragAt

    fun value(): EditValue = current

    fun update(value: EditValue, handle: HandleKind?, position: Position?) {
        current = value
        draggingHandle.value = handle
        dragAt = position
    }

    /** The text field's state: the text it lays out and its last layout. */
    class TextState(val textDelegate: TextDelegate) {
        private var lastLayout: LayoutProxy? = null

        fun layoutResult(): LayoutProxy? = lastLayout

        fun onLayout(layout: LayoutProxy) {
            lastLayout = layout
        }
    }

    /** The text that a text field lays out. */
    class TextDelegate(val text: AnnotatedString?)

    /**
     * A text layout as a text field's decoration box places it ([innerOffset], packed as Offset,
     * is where the text starts in the box).
     */
    class LayoutProxy(val layout: TextLayout, private val innerOffset: Long) {
        /** A packed position in the decoration box as a position in the text's own layout. */
        fun toLocal(position: Long): Long {
            val x = Float.fromBits((position ushr 32).toInt()) - Float.fromBits((innerOffset ushr 32).toInt())
            val y = Float.fromBits(position.toInt()) - Float.fromBits(innerOffset.toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }

    /** The lines of a text layout (Compose's TextLayoutResult). */
    class TextLayout(private val result: TextLayoutResult) {
        val paragraphs: Paragraphs
            get() = Paragraphs(result.multiParagraph)

        fun lineForOffset(offset: Int): Int = result.getLineForOffset(offset)

        fun lineLeft(line: Int): Float = result.getLineLeft(line)

        fun lineRight(line: Int): Float = result.getLineRight(line)
    }

    /** The paragraphs of a text layout (Compose's MultiParagraph). */
    class Paragraphs(private val paragraphs: MultiParagraph) {
        fun lineTop(line: Int): Float = paragraphs.getLineTop(line)

        fun lineBottom(line: Int): Float = paragraphs.getLineBottom(line)
    }
}
