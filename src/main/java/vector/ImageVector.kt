package vector

/** Invented name of androidx.compose.ui.graphics.vector.ImageVector. */
typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
