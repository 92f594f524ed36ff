package editing

import com.garlero.sidebyside.ui.editor.OddyEditorVM
import music.SongItem
import music.song.Song

/**
 * Makes the project's stored song the selected one. song is what the song repository found for
 * the id: a Song, or a pair of the custom (user's own) song and the catalogue song.
 */
fun OddyEditorVM.applySong(song: Any?) {
    val found = when (song) {
        is Song -> song
        is Pair<*, *> -> (song.second as? Song) ?: (song.first as? Song)
        else -> null
    } ?: return
    selectedSong.value = SongItem(
        id = found.id,
        artist = found.artist,
        streamUrl = found.urlM4A,
        length = found.length,
        title = found.title,
    )
}
