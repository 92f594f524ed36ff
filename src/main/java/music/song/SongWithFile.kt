/*
 * Pairs song details with a cached song id, which may be null.
 */
package music.song

class SongWithFile(
        val song: SongDetail,
        val cachedSong: SongId?
) {
    /**
     * The detail is labelled "user" here.
     */
    override fun toString(): String {
        return "SongWithFile(user=$song, cachedSong=$cachedSong)"
    }
}
