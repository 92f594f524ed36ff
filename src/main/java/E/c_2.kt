package E

/** R8 name of androidx.compose.foundation.lazy.grid.GridCells. */
typealias c_2 = androidx.compose.foundation.lazy.grid.GridCells
