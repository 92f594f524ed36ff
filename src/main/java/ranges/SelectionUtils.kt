package ranges

import androidx.compose.ui.text.TextRange

/** TextRange reads as static calls. */
object SelectionUtils {
    /** selection.collapsed: start == end. */
    @JvmStatic
    fun collapsed(selection: TextRange): Boolean = selection.collapsed
}
