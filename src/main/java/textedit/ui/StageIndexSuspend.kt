/*
 * Scrolls a list, animated, to an item picked from the current stage's ordinal.
 */
package textedit.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

private suspend fun StageIndexSuspend(listState: LazyListState, stageState: MutableState<EditStage>, reversed: Boolean) {
    val idx = stageState.value.ordinal
    // When reversed, the target is two items back, floored at 0: ordinal 5 gives 3, ordinal 1
    // gives 0.
    val adjusted = if (reversed) maxOf(0, idx - 2) else maxOf(0, idx)
    listState.animateScrollToItem(adjusted)
}
