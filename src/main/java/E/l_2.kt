package E

/** R8 name of androidx.compose.foundation.lazy.grid.LazyGridScope. */
typealias l_2 = androidx.compose.foundation.lazy.grid.LazyGridScope
