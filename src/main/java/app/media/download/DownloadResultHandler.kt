/*
 * When more than one item is allowed, the handler adds to the selection and reports a failed add
 * in a snackbar. Otherwise UiHelpers.getMatchingSpan, given a one-item list, decides whether the
 * item is selected or passed straight to onResult.
 */
package app.media.download

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.photopicker.MediaItemWrapper
import app.photopicker.SelectedPhotoList
import app.ui.util.UiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Handles a picked item: adds it to the selection, or passes it on when only one item may be picked.
class DownloadResultHandler(
    private val maxItems: Int,
    private val repository: SelectedPhotoList,
    private val scope: CoroutineScope,
    private val allowReplace: Boolean,
    private val allowDuplicates: Boolean,
    private val onResult: (List<MediaItem>) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val maxAddedStr: String,
    private val resource: MutableState<Boolean>,
) : (String, MediaItem) -> Unit {

    override operator fun invoke(key: String, res: MediaItem) {
        // With maxItems of 1, 0 or any negative value, the else branch runs.
        if (maxItems > 1) {
            val didAdd = repository.select(key, res)
            // A false result from select shows maxAddedStr. showSnackbar suspends, so it is
            // launched in scope instead of blocking invoke.
            if (!didAdd) {
                scope.launch {
                    snackbarHostState.showSnackbar(maxAddedStr)
                }
            }
        } else {
            if (UiHelpers.getMatchingSpan(listOf(MediaItemWrapper(key, res)), allowReplace, allowDuplicates)) {
                repository.select(key, res)
                // Selecting and setting resource to true happen together. Neither is done when the
                // item goes to onResult instead.
                resource.value = true
            } else {
                onResult(listOf(res))
            }
        }
    }
}
