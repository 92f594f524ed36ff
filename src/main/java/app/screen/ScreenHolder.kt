package app.screen

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Keeps the screen awake while a screen that shows it is composed; state is whether it does. */
class ScreenHolder {
    internal val mutableState = MutableStateFlow(false)
    val state: StateFlow<Boolean> get() = mutableState
}
