@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package grid

/** foundation's LazyGridMeasuredLineProvider (internal there): measures the lines of a lazy grid. */
internal typealias Measurer = androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
