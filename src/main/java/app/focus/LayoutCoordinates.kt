package app.focus

/** compose-ui's LayoutCoordinates. */
typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates
