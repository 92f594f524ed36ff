package dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** State of the dialog that creates a text label: [visible] while it is shown. */
class LabelDialogState(val visible: MutableState<Boolean> = mutableStateOf(false))
