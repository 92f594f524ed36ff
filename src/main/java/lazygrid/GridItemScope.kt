package lazygrid

/** The item scope of a lazy grid. */
typealias GridItemScope = androidx.compose.foundation.lazy.grid.LazyGridItemScope
