/*
 * Builds a paged image list over a shared items list. When the query changes, the list is emptied
 * under the same lock that each ImagesPagingSource uses.
 */
package com.ixnerex.commonandroid

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import java.util.ArrayList
import java.util.HashMap

open class FetchImagesViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Guards items; the same object is handed to every ImagesPagingSource, so both sides lock on
     * it.
     */
    val lock = Any()
    val items = mutableListOf<Image>()
    private val loadedImages = ArrayList<Image>()

    private val query = MutableLiveData<String>()

    /**
     * Loads pages of 20 with no placeholders, and keeps at most 60 images, three pages, loaded.
     */
    private val imagePreviews = LivePagedListBuilder(
        { ImagesPagingSource(lock, items) },
        PagedList.Config.Builder()
            .setPageSize(20)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(20)
            .setMaxSize(60)
            .build()
    ).build()

    private val sourceFactory = query.map { url ->
        synchronized(lock) { items.clear() }
        url.orEmpty()
    }

    private val cache = HashMap<String, Image>()
}
