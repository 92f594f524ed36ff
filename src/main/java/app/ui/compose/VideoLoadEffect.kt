package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

/**
 * Copies every snapshot change of [source] into [target] while in composition.
 */
@Composable
    fun <T> VideoLoadEffect(source: State<T>, target: MutableState<T>) {
        LaunchedEffect(Unit) {
            // Keyed on Unit, so it starts once. snapshotFlow emits the current value, then only
            // distinct changes.
            snapshotFlow { source.value }.collect { target.value = it }
        }
    }
