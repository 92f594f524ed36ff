package app.media.download

import app.lists.ListStateHolder
import app.lists.removeItem

suspend fun removeItemIfPresent(listStateHolder: ListStateHolder,
    source: List<MediaSource>,
    downloadItem: MediaSource
) {
    // The check keeps -1 from reaching removeItem; the first equal match's index is used.
    if (source.contains(downloadItem)) {
        val removeIndex = source.indexOf(downloadItem)
        listStateHolder.removeItem(removeIndex)
    }
}
