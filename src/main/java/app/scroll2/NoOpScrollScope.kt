package app.scroll2

import androidx.compose.foundation.gestures.ScrollScope

/** The scroll scope used before any scroll has started: it consumes every delta it is given. */
internal val NoOpScrollScope: ScrollScope = object : ScrollScope {
    override fun scrollBy(pixels: Float): Float = pixels
}
