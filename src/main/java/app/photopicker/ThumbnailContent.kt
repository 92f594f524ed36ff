package app.photopicker

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** Image slot content: the picture at the uri, cropped to fill the slot; an empty slot stays blank. */
val ThumbnailContent: @Composable (Uri) -> Unit = { uri ->
    if (uri != Uri.EMPTY) {
        AsyncImage(model = uri, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }
}
