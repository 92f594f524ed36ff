/*
 * Draws a square cover, size dp per side, with 8 dp rounded corners over the surfaceVariant color.
 * The cover image is loaded from the song's URL with Coil, and a play icon stands in when there is
 * no URL. Selection adds a primary-colored border.
 */
package tracklist

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import model.SongItem

/**
 * The song's cover (a note sign when it has none), size dp wide and high; a selected song gets a
 * frame in the theme's primary color.
 */
@Composable
fun TrackCover(song: SongItem, isSelected: Boolean, size: Float) {
    val shape = RoundedCornerShape(8.dp)
    // The modifiers apply in order: size, then clip, then background. The border is added last and
    // uses the same shape, so it draws along the rounded edge.
    var modifier = Modifier
        .size(size.dp)
        .clip(shape)
        .background(MaterialTheme.colorScheme.surfaceVariant)
    if (isSelected) modifier = modifier.border(2.dp, MaterialTheme.colorScheme.primary, shape)
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val cover = song.imageUrl
        // Both a null URL and an empty one show the icon, and no request is made.
        if (cover.isNullOrEmpty()) {
            Icon(imageVector = Icons.Default.PlayArrow, contentDescription = null)
        } else {
            // Crop scales the image to fill the square and cuts off the overflow. The song title
            // is the description.
            AsyncImage(
                model = cover,
                contentDescription = song.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(size.dp),
            )
        }
    }
}
