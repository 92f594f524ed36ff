/*
 * Draws one playlist row inside a Compose restart group and registers how to draw it again. The
 * row's content is invoked directly with the group's composer. The scope returned when the group
 * ends is given a MusicLambda built from the same arguments, so the row can be recomposed on its
 * own.
 */
package app.music.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose.MusicLambda
import com.garlero.music.ui.player.MusicPlayerVM
import model.SongItem as Song

/**
 * One song of the playlist: its title and artist (a tap selects it through [onSelect]) and a
 * remove button ([onRemoved]). Lowered form.
 */
@Suppress("UNCHECKED_CAST")
fun SongItem(
    modifier: Modifier,
    musicVM: MusicPlayerVM,
    song: Song,
    onSelect: (Any?) -> Any?,
    onRemoved: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    // The key marks this group in the composition, and the endRestartGroup call below must match
    // this start.
    val restart = composer.startRestartGroup(-1653082145)
    val body: @Composable () -> Unit = {
        Row(modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Only the text column takes the tap and the spare width; the remove button keeps its
            // own size.
            Column(Modifier.weight(1f).clickable { onSelect(song) }) {
                Text(song.title, fontWeight = FontWeight.SemiBold)
                Text(song.artist)
            }
            IconButton(onClick = { onRemoved(song) }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }
    (body as (Composer, Int) -> Unit).invoke(restart, 0)
    // endRestartGroup returns null when the body read no state, and then nothing is registered.
    restart.endRestartGroup()?.updateScope(
        MusicLambda(modifier, musicVM, song, onSelect, onRemoved, changed, 1) as (Composer, Int) -> Unit
    )
}
