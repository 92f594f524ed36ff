package D

import androidx.compose.foundation.lazy.LazyListState

/** R8 name of the lazy list's scroll state. */
typealias D_2 = LazyListState

/** Static form of [LazyListState.scrollToItem]: `D_2.f(state, index)`. */
suspend fun LazyListState.Companion.f(state: LazyListState, index: Int) {
    state.scrollToItem(index)
}
