package app.metric

/** The density of the screen (Compose's Density). */
typealias ScreenDensity = androidx.compose.ui.unit.Density
