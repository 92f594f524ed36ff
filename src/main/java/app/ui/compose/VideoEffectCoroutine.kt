/*
 * Runs PlayerSetupCoroutine with this pointer scope inside coroutineScope, so the call returns
 * only after that block and its children finish.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun androidx.compose.ui.input.pointer.PointerInputScope.VideoEffectCoroutine(
    stateHolder: De.c_2,
    playerState: Y.Z_2<*>
) {
    val pointerScope = this
    coroutineScope {
        (PlayerSetupCoroutine(pointerScope, stateHolder, playerState, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
