package app.lists

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

/** The content scope of a lazy row (see lazylist.LazyRowScope). */
typealias LazyRowScope = androidx.compose.foundation.lazy.LazyListScope

/** items(count, key, contentType, itemContent) with the item content as a runtime composable lambda. */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) {
    @Suppress("UNCHECKED_CAST")
    items(count, key, contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)
}
