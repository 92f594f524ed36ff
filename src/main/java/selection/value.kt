@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package selection

import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldSelectionManager.getValue(): the text field value the manager works on. */
internal fun TextFieldSelectionManager.value(): TextFieldValue = value
