package x0

/** R8 name of androidx.compose.ui.graphics.vector.ImageVector. */
typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector
