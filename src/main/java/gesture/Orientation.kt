package gesture

/** Drag/scroll orientation of Compose foundation under its invented package name. */
typealias Orientation = androidx.compose.foundation.gestures.Orientation
