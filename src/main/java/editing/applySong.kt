package editing

import app.fonts.FontBatchOps
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import music.SongItem
import music.song.Song
import music.song.SongWithFile

/**
 * Makes the project's stored song the selected one, keeping the project's range. song is what the
 * song repository found for the id: a Song, or a pair of the custom (user's own) song and the song
 * server's song with its file; the app's own mapping (FontBatchOps' song branch) makes the item.
 */
fun OddyEditorVM.applySong(song: Any?) {
    val custom = (song as? Song) ?: ((song as? Pair<*, *>)?.first as? Song)
    val server = (song as? Pair<*, *>)?.second as? SongWithFile
    val item = FontBatchOps(5, custom, server).run() as SongItem? ?: return
    updateLevels(item, false, 100f)
}
