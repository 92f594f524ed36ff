/*
 * Wraps a MutableState and a result callback as a no-argument function. Kind 0 passes the state's
 * String, kind 1 clears it to an empty String first, and any other kind passes its SongItem; the
 * callback's return is dropped.
 */
package app.cynodex

import androidx.compose.runtime.MutableState
import app.music.SongItem

class DelegateStateCallback(
    val kind: Int,
    val onResult: (Any?) -> Any?,
    val state: MutableState<*>
) : () -> Any? {

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val value = state.value as String
                onResult.invoke(value)
            }
            1 -> {
                val mutableState = state as MutableState<String>
                mutableState.value = ""
                onResult.invoke(mutableState.value)
            }
            else -> {
                val value = state.value as SongItem
                onResult.invoke(value)
            }
        }
        return Unit
    }
}
