@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.text.selection.OffsetProvider

/** The position of one selection handle of a text field, read from the manager each time it is asked. */
internal class HandlePositionProvider(
    private val manager: TextFieldSelectionManager,
    private val isStartHandle: Boolean,
) : OffsetProvider {
    override fun provide(): Offset = manager.getHandlePosition(isStartHandle)
}
