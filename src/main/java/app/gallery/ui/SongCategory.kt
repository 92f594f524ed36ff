package app.gallery.ui

/**
 * One picture of a background collection: its id, its image URL and whether it is locked for
 * users without the premium content.
 */
data class SongCategory(
    val id: String,
    val url: String,
    val isLocked: Boolean = false,
)
