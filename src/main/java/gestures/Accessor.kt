@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A selection gesture observer of a text field's selection manager (an object inside foundation's
 * TextFieldSelectionManager): the [manager] it belongs to and the manager's selection update, which
 * foundation keeps private.
 */
internal interface Accessor {
    val manager: Any?

    /** Moves the selection of [value] to [position] with [adjustment]. */
    fun updateSelection(value: TextFieldValue, position: Offset, isStartOfSelection: Boolean, adjustment: adjust.Pool)
}
