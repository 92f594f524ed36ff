/*
 * No-argument action that writes a value chosen by kind into a shared mutable state and then calls
 * the callback. Because the write comes first, the callback already sees the new value.
 */
package app.template.ui

import androidx.compose.runtime.MutableState
import app.ui.text.KeyboardState

private class StateSwitchAction(
    private val callback: () -> Unit,
    private val state: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {
    /**
     * The two-argument form uses kind 0, which stores false and not a KeyboardState.
     */
    constructor(callback: () -> Unit, state: MutableState<Any?>) : this(
            callback,
            state,
            0
        )

    override fun invoke() {

        when(kind) {
            0 -> state.value = false
            1 -> state.value = KeyboardState.KEYBOARD
            2 -> state.value = KeyboardState.FONTS
            else -> {
                state.value = KeyboardState.STYLE
            }
        }
        callback()
    }
}
