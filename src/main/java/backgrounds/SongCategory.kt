package backgrounds

/** A category of the music catalogue: its type (3 lists tracks) and its items. */
data class SongCategory(val id: String, val title: String, val type: Int, val items: List<Any?>)
