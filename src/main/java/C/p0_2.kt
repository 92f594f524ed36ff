package C

/** R8 name of androidx.compose.foundation.layout.RowScope. */
typealias p0_2 = androidx.compose.foundation.layout.RowScope
