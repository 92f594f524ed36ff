@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package F

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

/** R8 name of foundation's LazyLayoutItemProvider (members under R8 names below). */
typealias D_2 = LazyLayoutItemProvider

/** itemCount. */
fun LazyLayoutItemProvider.b(): Int = itemCount

/** getKey(index). */
fun LazyLayoutItemProvider.c(index: Int): Any = getKey(index)

/** getIndex(key). */
fun LazyLayoutItemProvider.a(key: Any): Int = getIndex(key)
