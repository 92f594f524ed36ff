package f1

/** Name of androidx.compose.ui.unit.Dp in package f1. */
typealias Dp = androidx.compose.ui.unit.Dp
