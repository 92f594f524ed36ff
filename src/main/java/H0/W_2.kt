package H0

/** R8 name of androidx.compose.ui.layout.Placeable.PlacementScope. */
typealias W_2 = androidx.compose.ui.layout.Placeable.PlacementScope
