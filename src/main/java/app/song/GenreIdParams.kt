/*
 * Wraps a genre id, which SongRepository uses to list that genre's songs.
 */
package app.song

data class GenreIdParams(val genreId: String) {
    override fun toString(): String = "Params(genreId=$genreId)"
}
