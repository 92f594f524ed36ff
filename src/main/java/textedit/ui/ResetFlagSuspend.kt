/*
 * Suspends for delayMs milliseconds, then sets the given flag to true.
 */
package textedit.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun ResetFlagSuspend(delayMs: Long, flagState: MutableState<Boolean>) {
    delay(delayMs)
    flagState.value = true
}
