package x0

/** Name of androidx.compose.ui.graphics.vector.ImageVector in package x0. */
typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
