@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package selection

/**
 * The drag observer of one selection handle of a text field: the manager's
 * handleDragObserver(isStartHandle), which moves that end of the selection while dragged.
 */
internal fun HandleDragObserver(manager: TextFieldSelectionManager, isStartHandle: Boolean): androidx.compose.foundation.text.TextDragObserver =
    manager.handleDragObserver(isStartHandle)
