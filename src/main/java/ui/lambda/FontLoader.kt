package ui.lambda

/** The scroll state of a lazy grid (the gallery and font grids). */
typealias FontLoader = androidx.compose.foundation.lazy.grid.LazyGridState
