package app.config

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether the configuration screen is shown. */
class ConfigScreenState(val visible: MutableState<Boolean> = mutableStateOf(false))
