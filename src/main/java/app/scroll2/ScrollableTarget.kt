package app.scroll2

/** foundation's ScrollableState (what a scrollable scrolls). */
typealias ScrollableTarget = androidx.compose.foundation.gestures.ScrollableState
