@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package effects

/** foundation's OverscrollEffect. */
typealias OverscrollHandler = androidx.compose.foundation.OverscrollEffect
