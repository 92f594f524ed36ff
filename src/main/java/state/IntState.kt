package state

import androidx.compose.runtime.mutableIntStateOf

/** An observable int (a snapshot state). */
class IntState(initial: Int) {
    private val state = mutableIntStateOf(initial)

    fun get(): Int = state.intValue

    fun set(value: Int) {
        state.intValue = value
    }
}
