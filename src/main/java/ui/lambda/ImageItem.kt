package ui.lambda

import androidx.compose.runtime.State

/**
 * The scroll state of a lazy list (Compose's LazyListState): [source] is its scroll position,
 * whose range is the indices near the first visible item.
 */
class ImageItem(val source: Source) {
    class Source(val range: State<Any?>)
}
