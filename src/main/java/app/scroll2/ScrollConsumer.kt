package app.scroll2

import androidx.compose.foundation.gestures.ScrollScope

/** foundation's ScrollScope (scrolls by a delta and tells how much it consumed). */
typealias ScrollConsumer = ScrollScope

/** ScrollScope.scrollBy(pixels): the part of [pixels] consumed. */
fun ScrollScope.consume(pixels: Float): Float = scrollBy(pixels)
