package app.media.download

import androidx.compose.runtime.MutableState
import app.photopicker.SelectedPhotoList
import app.ui.util.UiHelpers

/**
 * Confirms the selection: when nothing selected needs a download the picked items go straight to
 * onResult; otherwise resource is set to true, which shows the download step.
 */
internal class SelectionConfirmAction(
    private val repository: SelectedPhotoList,
    private val withImages: Boolean,
    private val withVideos: Boolean,
    private val onResult: (List<MediaItem>) -> Unit,
    private val resource: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!UiHelpers.anyMatchesFilter(repository.items, withImages, withVideos))
            onResult(repository.items.filter { it.key != "null" }.map { it.resource })
        else resource.value = true
    }
}
