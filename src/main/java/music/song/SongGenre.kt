/*
 * A song genre record with icon and photo URLs and a position.
 */
package music.song

class SongGenre(
        val id: String,
        val iconUrl: String,
        val photoOriginalUrl: String,
        val photoThumbUrl: String,
        val position: Int,
        val titile: String
) {
    /**
     * Prints every field, in declared order.
     */
    override fun toString(): String {
        return "SongGenre(id='$id', iconUrl='$iconUrl', photoOriginalUrl='$photoOriginalUrl', photoThumbUrl='$photoThumbUrl', position=$position, titile='$titile')"
    }
}
