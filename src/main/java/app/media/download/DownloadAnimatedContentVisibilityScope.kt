package app.media.download

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.selection.SelectedMediaBar
import app.photopicker.SelectedPhotoList

/**
 * Bottom bar of the chooser with the selected items; its confirm button runs
 * DownloadSelectedAction (download at once, or show the download step first).
 */
fun DownloadAnimatedContentVisibilityScope(
    selection: SelectedPhotoList,
    multiSelect: Boolean,
    imagesOnly: Boolean,
    onDownload: (List<MediaItem>) -> Unit,
    downloadState: MutableState<Boolean>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val onConfirm = remember(selection, multiSelect, imagesOnly, onDownload) {
        DownloadSelectedAction(selection, multiSelect, imagesOnly, onDownload, downloadState)
    }
    SelectedMediaBar(Modifier.fillMaxWidth().height(170.dp), selection, onConfirm)
}
