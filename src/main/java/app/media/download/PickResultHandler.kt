/*
 * Builds two callbacks that close the current screen and pass picked media to the view model. One
 * turns picked data into ready items. The other forwards a list when page exceeds 1, and otherwise
 * forwards only the first item.
 */
package app.media.download

import android.net.Uri
import androidx.navigation.NavController
import app.media2.MediaDataList
import com.garlero.choosemedia.ui.SelectMediaVM

class PickResultHandler(
    private val selectVM: SelectMediaVM,
    private val navController: NavController,
) : (MediaDataList) -> Unit {
    override fun invoke(it: MediaDataList) {
    navController.popBackStack()
    // Entries with an empty Uri are dropped; each one left becomes a non-retryable ready item
    // typed by its video flag.
    selectVM.mediaLoader(ItemsList(it.items.filter { dataItem -> dataItem.uri != Uri.EMPTY }
        .map { ReadyMedia(it.uri, if (it.isVideo) MediaType2.VIDEO else MediaType2.IMAGE, false) }))
    }
}

/**
 * On page 1 or below, an empty list loads nothing.
 */
fun PickedItemsHandler(selectVM: SelectMediaVM, navController: NavController): (List<MediaItem>) -> Unit = { it: List<MediaItem> ->
    navController.popBackStack()
    if (selectVM.page > 1) selectVM.mediaLoader(ItemsList(it))
    else it.getOrNull(0)?.let { first -> selectVM.mediaLoader(first) }
}
