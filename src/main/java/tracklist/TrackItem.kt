/*
 * Draws one clickable song row: a 56 dp cover, then a title and artist column, the length as
 * minutes and seconds, and a play icon while the song is playing. One spacing value sets the
 * horizontal padding and the gaps, and half of it sets the vertical padding.
 */
package tracklist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import model.SongItem

/**
 * One song row: cover, title, artist and length (m:ss); the song playing shows a play sign.
 * Tapping the row passes the song to onClick.
 */
@Composable
fun TrackItem(
    song: SongItem,
    isPlaying: Boolean,
    isSelected: Boolean,
    onClick: (SongItem) -> Unit,
    spacing: Float,
) {
    // The whole row is the tap target. With spacing 16 it gets 16 dp at the sides, 8 dp above and
    // below, and 16 dp between the parts.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(song) }
            .padding(horizontal = spacing.dp, vertical = (spacing / 2).dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
    ) {
        TrackCover(song, isSelected, 56f)
        // Weight 1 gives the texts all the width left over, so the length and icon stay at the
        // end. Long titles and artists are cut with an ellipsis on one line.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = song.title, style = MaterialTheme.typography.bodyLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(text = song.artist, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // The length is taken as whole seconds. 125 shows as 2:05, with seconds padded to two
        // digits.
        val seconds = song.length.toInt()
        Text(text = "%d:%02d".format(seconds / 60, seconds % 60), style = MaterialTheme.typography.bodySmall)
        // The icon is shown only while isPlaying, in the primary color.
        if (isPlaying) {
            Icon(imageVector = Icons.Default.PlayArrow, contentDescription = "playing", tint = MaterialTheme.colorScheme.primary)
        }
    }
}
