/*
 * Draws one 96 dp rounded slot of the photo selection and loads the item's picture with Coil. A
 * tap passes the item's key and resource to selectedPhotos.select.
 */
package app.photopicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.media.download.UrlMedia
import coil.compose.AsyncImage

/**
 * One slot of the selection: the item's picture, or an empty frame for a free slot. Tapping a
 * filled slot takes the item out of the selection.
 */
@Composable
fun SelectedPhotoItem(photo: MediaItemWrapper, selectedPhotos: SelectedPhotoList) {
    val shape = RoundedCornerShape(8.dp)
    val resource = photo.resource
    // A URL item prefers its local uri and falls back to the remote url. Any other resource uses
    // its uri only.
    val model: Any? = when (resource) {
        is UrlMedia -> resource.uri ?: resource.url
        else -> resource.uri
    }
    // A key equal to the text "null" marks a free slot. Such a slot is not clickable and draws
    // only its background and outline.
    Box(
        modifier = Modifier
            .size(96.dp)
            .clip(shape)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .border(1.dp, MaterialTheme.colorScheme.outline, shape)
            .clickable(enabled = photo.key != "null") { selectedPhotos.select(photo.key, resource) },
    ) {
        // A filled slot whose resource has neither a uri nor a url also stays an empty frame.
        if (photo.key != "null" && model != null) {
            AsyncImage(
                model = model,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(96.dp),
            )
        }
    }
}
