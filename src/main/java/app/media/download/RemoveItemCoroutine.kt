/*
 * Scrolls the pager to the page at downloadItem's index in source. A null or absent item leaves
 * the pager unchanged.
 */
package app.media.download

import androidx.compose.foundation.pager.PagerState as PagerStateHolder

suspend fun removeItemCoroutine(pagerStateHolder: PagerStateHolder,
    source: List<MediaSource>,
    downloadItem: MediaSource?
) {
    if (downloadItem == null) return

    // indexOf returns the first equal entry.
    val removeIndex = source.indexOf(downloadItem)
    if (removeIndex == -1) {
        return
    }

    pagerStateHolder.scrollToPage(removeIndex)

}
