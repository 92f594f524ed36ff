package layout

/** The item scope of a lazy grid. */
typealias LazyGridItemScope = androidx.compose.foundation.lazy.grid.LazyGridItemScope
