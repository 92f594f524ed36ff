package app.scroll2

/** foundation's Orientation (Vertical, Horizontal). */
typealias Axis = androidx.compose.foundation.gestures.Orientation
