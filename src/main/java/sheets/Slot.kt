package sheets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A slot whose [current] value (a handle and its event) the UI reads as state. */
class Slot {
    val current: MutableState<Any?> = mutableStateOf(null)
}
