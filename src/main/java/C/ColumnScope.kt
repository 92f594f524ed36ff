package C

/** Name of androidx.compose.foundation.layout.ColumnScope in package C. */
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
