package app.media

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Preview of a media file pair: the original when preferOriginal (or when there is no result),
 * else the result; with showLabel its file name under it.
 */
@Composable
fun MediaPreview(modifier: Modifier, files: FilePair, showLabel: Boolean, preferOriginal: Boolean, fit: Boolean) {
    val file = if (preferOriginal) files.originalFile else files.resultFile ?: files.originalFile
    Box(modifier) {
        AsyncImage(file, file.name, Modifier.fillMaxSize(), contentScale = if (fit) ContentScale.Fit else ContentScale.Crop)
        if (showLabel) {
            Text(file.name, Modifier.align(Alignment.BottomCenter))
        }
    }
}
