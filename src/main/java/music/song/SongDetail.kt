/*
 * A fuller song record that adds fragment URL, plain URL and genre id to the basic song fields.
 */
package music.song

class SongDetail(
        val id: String,
        val artist: String,
        val fragmentUrl: String,
        val url: String,
        val urlM4A: String,
        val length: Double,
        val title: String,
        val genreId: String
) {
    /**
     * The text starts with "Song(" and leaves out urlM4A.
     */
    override fun toString(): String {
        return "Song(id='$id', artist='$artist', fragmentUrl='$fragmentUrl', url='$url', length=$length, title='$title', genreId='$genreId')"
    }
}
