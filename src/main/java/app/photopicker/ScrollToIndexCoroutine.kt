package app.photopicker

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

// Scrolls the list by the distance between the visible items and the index.
fun scrollToIndex(state:LazyListState, i:Int): suspend CoroutineScope.() -> Unit = {
			if (state.layoutInfo.visibleItemsInfo.first().index < i) 
				state.scrollToItem(maxOf(0, i-(state.layoutInfo.visibleItemsInfo.last().index-state.layoutInfo.visibleItemsInfo.first().index)))
				
			if (state.layoutInfo.visibleItemsInfo.last().index >= i)
					state.scrollToItem(maxOf(0, (i-(state.layoutInfo.visibleItemsInfo.last().index-state.layoutInfo.visibleItemsInfo.first().index))))
	}
