package music.model

/**
 * A genre as the music chooser lists it: isRemote for catalog genres, whose songs are fetched
 * page by page; iconUrl and photoUrl are empty when the source has no pictures.
 */
data class GenreItem2(
    val isRemote: Boolean,
    val id: String,
    val iconUrl: String,
    val photoUrl: String,
    val title: String,
)
