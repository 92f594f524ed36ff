/*
 * Pauses for a fixed time and then fires a callback; the scope passed in is unused.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.media.CallbackAction

/** Waits [delayTime] milliseconds, then runs [onSplashDone]. */
class DelayedInvokeCoroutine(
    val delayTime: Long,
    val onSplashDone: CallbackAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during the wait, the callback is skipped.
        delay(delayTime)
        onSplashDone.invoke()
    }
}
