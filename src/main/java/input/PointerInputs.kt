/*
 * Forwards to Compose's pointerInput, which restarts the gesture block whenever key differs from
 * the previous composition.
 */
package input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

object PointerInputs {
    /** modifier.pointerInput(key, block). */
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
        modifier.pointerInput(key, block)
}
