@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package F

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider


/** itemCount. */
fun LazyLayoutItemProvider.b(): Int = itemCount

/** getKey(index). */
fun LazyLayoutItemProvider.c(index: Int): Any = getKey(index)

/** getIndex(key). */
fun LazyLayoutItemProvider.a(key: Any): Int = getIndex(key)
