package app.media.download

import androidx.compose.foundation.pager.PagerState as ListStateHolder

suspend fun removeItemIfPresent(listStateHolder: ListStateHolder,
    source: List<MediaSource>,
    downloadItem: MediaSource
) {
    // The check keeps -1 from reaching removeItem; the first equal match's index is used.
    if (source.contains(downloadItem)) {
        val removeIndex = source.indexOf(downloadItem)
        listStateHolder.scrollToPage(removeIndex)
    }
}

/**
 * Collects the chosen source: the pager is scrolled to its page in items (see
 * removeItemCoroutine); a source not in items leaves the pager where it is.
 */
class RemoveItemIfPresent(
    private val items: List<MediaSource>,
    private val pagerState: ListStateHolder,
) : suspend (MediaSource) -> Unit {
    override suspend fun invoke(item: MediaSource) = removeItemCoroutine(pagerState, items, item)
}
