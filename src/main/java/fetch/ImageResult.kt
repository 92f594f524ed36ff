package fetch

import android.graphics.drawable.Drawable

/** A loaded image: its [drawable], the cache [key] it is stored under and its [source] (2: network). */
data class ImageResult(val drawable: Drawable, val key: Any?, val source: Int)
