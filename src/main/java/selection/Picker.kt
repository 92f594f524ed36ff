@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.input.TextFieldValue

/** foundation's TextFieldSelectionManager (internal there) under a second invented name. */
internal typealias Picker = androidx.compose.foundation.text.selection.TextFieldSelectionManager

/** enabled */
internal fun Picker.isEnabled(): Boolean = enabled

/** value: the text field's current value. */
internal fun Picker.currentValue(): TextFieldValue = value

/** clipboardManager */
internal val Picker.clipboard: ClipboardManager?
    get() = clipboardManager

/** deselect(position): ends the selection, leaving the cursor at [position] (or at the selection's end). */
internal fun Picker.clearSelection(position: Offset?) = deselect(position)
