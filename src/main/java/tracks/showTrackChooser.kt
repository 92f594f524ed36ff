/*
 * Shows a close icon that calls onBack and, when a song is given, one clickable line naming it.
 * Tapping that line passes the same song back to onSelect.
 */
package tracks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlero.sidebyside.R
import music.SongItem

/** The chosen track with a back button; tapping the track hands it to onSelect again. */
@Composable
fun showTrackChooser(onBack: () -> Unit, onSelect: (Any?) -> Unit, song: SongItem?) {
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The close icon is announced as "back".
            IconButton(onClick = onBack) { Icon(painterResource(R.drawable.ic_close), "back") }
        }
        // With no song, only the back button is shown.
        if (song != null) {
            // Empty parts are dropped before joining. Title "Song" with an empty artist shows
            // "Song", and both empty shows an empty line.
            Text(
                listOf(song.title, song.artist).filter { it.isNotEmpty() }.joinToString(" - "),
                Modifier.fillMaxWidth().clickable { onSelect(song) }.padding(16.dp),
            )
        }
    }
}
