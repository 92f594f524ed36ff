package f1

/** Name of androidx.compose.ui.unit.Density in package f1. */
typealias Density = androidx.compose.ui.unit.Density
