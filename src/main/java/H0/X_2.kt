package H0

/** R8 name of androidx.compose.ui.layout.Placeable. */
typealias X_2 = androidx.compose.ui.layout.Placeable
