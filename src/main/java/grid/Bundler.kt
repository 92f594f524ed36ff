@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package grid

import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider

/** foundation's LazyGridSpanLayoutProvider (internal there): which items share each line of a lazy grid. */
internal typealias Bundler = LazyGridSpanLayoutProvider

/** getLineConfiguration(lineIndex): the first item of the line and the spans of its items. */
internal fun LazyGridSpanLayoutProvider.getLine(lineIndex: Int) = getLineConfiguration(lineIndex)

/** firstItemIndex */
internal val LazyGridSpanLayoutProvider.LineConfiguration.firstIndex: Int
    get() = firstItemIndex
