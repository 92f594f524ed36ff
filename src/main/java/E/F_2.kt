package E

import androidx.compose.foundation.lazy.grid.LazyGridState

/** R8 name of androidx.compose.foundation.lazy.grid.LazyGridState. */
typealias F_2 = LazyGridState

/** state.requestScrollToItem(index) (scrollOffset 0). */
fun LazyGridState.Companion.i(state: LazyGridState, index: Int) = state.requestScrollToItem(index)
