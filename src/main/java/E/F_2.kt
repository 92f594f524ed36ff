package E

import androidx.compose.foundation.lazy.grid.LazyGridState


/** state.requestScrollToItem(index) (scrollOffset 0). */
fun LazyGridState.Companion.i(state: LazyGridState, index: Int) = state.requestScrollToItem(index)
