package app.ui.compose

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/**
 * The press handler of the player's surface: [state] holds true while a finger is down; a press
 * that ends in a release (not a cancel) hands its position to [callback].
 */
class PanelGestureHandler(
    val pointerScope: PointerInputScope,
    val callback: (Any?) -> Any?,
    val state: Y.Z_2<Any?>,
    completion: Continuation<Any?>?,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        state.value = true
        val released = scope.tryAwaitRelease()
        state.value = false
        if (released) {
            callback(offset)
        }
    }
}
