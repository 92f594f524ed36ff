/*
 * When invoked, sends the selected resources to onDownload, or, if UiHelpers.anyMatchesFilter
 * reports a match, sets downloadState to true instead of downloading.
 */
package app.media.download

import Y.Z_2
import app.photopicker.SelectedPhotoList
import app.ui.util.UiHelpers

internal class DownloadSelectedAction(
    private val selection: SelectedPhotoList,
    private val multiSelect: Boolean,
    private val imagesOnly: Boolean,
    private val onDownload: (List<MediaItem>) -> Unit,
    private val downloadState: Z_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!UiHelpers.anyMatchesFilter(selection.items, multiSelect, imagesOnly))
            // Items whose key is the literal string "null" are dropped before their resources are
            // collected.
            onDownload.invoke(selection.items.filter { it.key != "null" }.map { it.resource })
        else downloadState.value = true
    }
}
