package app.geometry

/** A rectangle (Compose's geometry Rect). */
typealias Bounds = androidx.compose.ui.geometry.Rect
