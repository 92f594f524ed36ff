package com.garlero.choosemedia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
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

    /** Whether the screen is the picker form (same value as isMultiSelect). */
    var pickerMode: Boolean
        get() = isMultiSelect
        set(value) { isMultiSelect = value }

    /** How many items may be picked (same value as page). */
    var maxCount: Int
        get() = page
        set(value) { page = value }

    /** Which media the pages offer (same value as selectionFilter). */
    var media: ItemCallback
        get() = selectionFilter
        set(value) { selectionFilter = value }

    /** The sources offered as tabs (same value as supportedSources). */
    var options: List<MediaSource>
        get() = supportedSources
        set(value) { supportedSources = value }

    /** The media picked so far on the picker screen. */
    val selection: SnapshotStateList<MediaItem> = mutableStateListOf()

    /** The source whose page is shown; the gallery until another tab is chosen. */
    val selectedOption: MutableState<MediaSource> = mutableStateOf(MediaSource.GALLERY)
}
