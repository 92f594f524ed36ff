package D

import androidx.compose.foundation.lazy.LazyListState


/** Static form of [LazyListState.scrollToItem]: `D_2.f(state, index)`. */
suspend fun LazyListState.Companion.f(state: LazyListState, index: Int) {
    state.scrollToItem(index)
}
