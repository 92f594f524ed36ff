package state

import androidx.compose.runtime.mutableFloatStateOf

/** An observable float (a snapshot state). */
class FloatState(initial: Float) {
    private val state = mutableFloatStateOf(initial)

    fun get(): Float = state.floatValue

    fun set(value: Float) {
        state.floatValue = value
    }
}
