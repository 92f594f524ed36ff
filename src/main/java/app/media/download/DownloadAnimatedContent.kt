/*
 * Builds two content lambdas for AnimatedVisibility that both read the same SelectedPhotoList. One
 * is a dimmed overlay that hands the items to UiHelpers.DrawDownloadProgress. The other is a 170dp
 * bar whose confirm action is a SelectionConfirmAction.
 */
package app.media.download

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.media.selection.SelectedMediaBar
import app.photopicker.SelectedPhotoList
import app.ui.util.UiHelpers

// Dimmed full-screen overlay showing the download progress of the selected items.
fun downloadProgressContent(
    repository: SelectedPhotoList,
    onAction: (MediaItem) -> Unit,
    onClose: () -> Unit,
    allowReplace: Boolean,
    allowDuplicates: Boolean,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f), RectangleShape)) {
        // The list is rebuilt from each entry's resource on every recomposition of the Box.
        val items = repository.items.map { it.resource }
        // Keyed on onAction, so the wrapper stays the same object across recompositions until a
        // different onAction arrives.
        val onItemAction = remember(onAction) { { item: MediaItem -> onAction(item) } }
        UiHelpers.DrawDownloadProgress(onItemAction, onClose, allowReplace, allowDuplicates, items)
    }
}

// Fixed-height bar with the currently selected items.
fun selectedItemsContent(
    repository: SelectedPhotoList,
    allowReplace: Boolean,
    allowDuplicates: Boolean,
    onResult: (List<MediaItem>) -> Unit,
    resource: MutableState<Boolean>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val modifier = Modifier.fillMaxWidth().height(170.dp)
    val onConfirm = remember(repository, allowReplace, allowDuplicates, onResult) {
        // resource is captured but is not a key. The action is rebuilt only when repository,
        // allowReplace, allowDuplicates or onResult changes.
        SelectionConfirmAction(repository, allowReplace, allowDuplicates, onResult, resource)
    }
    SelectedMediaBar(modifier, repository, onConfirm)
}
