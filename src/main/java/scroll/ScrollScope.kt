package scroll

/** The scope in which a scrollable is scrolled by code (scrollBy). */
typealias ScrollScope = androidx.compose.foundation.gestures.ScrollScope
