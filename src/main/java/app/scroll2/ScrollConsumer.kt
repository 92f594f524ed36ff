package app.scroll2

import androidx.compose.foundation.gestures.ScrollScope


/** ScrollScope.scrollBy(pixels): the part of [pixels] consumed. */
fun ScrollScope.consume(pixels: Float): Float = scrollBy(pixels)
