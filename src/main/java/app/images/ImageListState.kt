package app.images

/** A snapshot of the fetched images. */
data class ImageListState(val items: List<Any?>)
