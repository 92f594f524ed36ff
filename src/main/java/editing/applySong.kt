package editing

import com.garlero.sidebyside.ui.editor.OddyEditorVM
import model.ImageStyleType
import music.SongItem
import music.song.Song
import music.song.SongWithFile

/**
 * Makes the project's stored song the selected one, keeping the project's range. song is what the
 * song repository found for the id: a Song, or a pair of the custom (user's own) song and the song
 * server's song with its file.
 */
fun OddyEditorVM.applySong(song: Any?) {
    val custom = (song as? Song) ?: ((song as? Pair<*, *>)?.first as? Song)
    val server = ((song as? Pair<*, *>)?.second as? SongWithFile)?.song
    val item = when {
        custom != null -> SongItem(
            id = custom.id,
            artist = custom.artist,
            streamUrl = custom.urlM4A,
            length = custom.length,
            title = custom.title,
            imgStyleType = ImageStyleType.CUSTOM,
        )
        server != null -> SongItem(
            id = server.id,
            artist = server.artist,
            streamUrl = server.urlM4A,
            length = server.length,
            title = server.title,
        )
        else -> return
    }
    updateLevels(item, false, 100f)
}
