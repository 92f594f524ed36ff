/*
 * Wraps the id of a song that SongRepository deletes.
 */
package app.song

data class DeleteSongParams(val songId: String) {
    override fun toString(): String = "Params(songId=$songId)"
}
