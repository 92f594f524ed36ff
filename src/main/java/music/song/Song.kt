/*
 * A plain song record; its text form leaves out the M4A URL.
 */
package music.song

class Song(
        val id: String,
        val artist: String,
        val urlM4A: String,
        val length: Double,
        val title: String,
) {
    override fun toString(): String {
        return "Song(id='$id', artist='$artist', length=$length, title='$title')"
    }
}
