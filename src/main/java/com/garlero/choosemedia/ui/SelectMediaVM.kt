package com.garlero.choosemedia.ui

import androidx.lifecycle.ViewModel
import app.gallery.ItemCallback
import app.media.download.MediaItem
import app.media.download.MediaSource

/**
 * These are plain mutable fields, so changes don't notify observers. Loaders are no-ops until
 * assigned, and paging starts at 1.
 */
class SelectMediaVM : ViewModel() {

    var isMultiSelect = false
    var isLoading = false
    var hasMore = false
    var mediaLoader: (MediaItem) -> Unit = { }
    var mediaFilter: () -> Unit = { }
    var selectionFilter: ItemCallback = ItemCallback.ALL
    var page: Int = 1
    var supportedSources = listOf(MediaSource.GALLERY, MediaSource.PEXELS_IMAGE, MediaSource.UNSPLASH, MediaSource.COLLECTIONS)

}
