package lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda


/** Adds count items whose content is the composable lambda content (called with each index). */
fun LazyListScope.items(count: Int, content: ComposableLambda) {
    @Suppress("UNCHECKED_CAST")
    items(count, itemContent = content as @Composable LazyItemScope.(Int) -> Unit)
}
