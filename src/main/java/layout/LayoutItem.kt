package layout

/** A measured layout (compose-ui's Placeable) under an invented name. */
typealias LayoutItem = androidx.compose.ui.layout.Placeable
