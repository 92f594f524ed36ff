package app.scroll2

/** foundation's FlingBehavior. */
typealias FlingStrategy = androidx.compose.foundation.gestures.FlingBehavior
