/*
 * Pexels photo search through the shared paging view model: each new paging source takes the
 * current query text, and API photos are mapped to media items.
 */
package com.garlero.images.pexels

import Y0.y_2
import android.content.Context
import android.net.Uri
import paging.MediaItem
import app.paging.PagingViewModel
import pexels.PexelsRepository
import app.photos.search.PexelsPhoto
import app.photos.search.SearchPagingSource
import Y0.a
import Y0.g

class PexelsImagesVm(context: Context, private val pexelsRepo: PexelsRepository):PagingViewModel(context) {

    /**
     * The query is read once when the source is built, and uiState must hold a y_2 value or the
     * cast throws.
     */
    override fun createPagingSource(): SearchPagingSource {
        return SearchPagingSource(
            viewModel = this,
            query = (uiState.value as y_2).text,
            pexelsRepo = pexelsRepo
        )
    }

    internal fun PexelsPhoto.toMediaItem(): MediaItem {
        // Very large photos use the large2x rendition instead of the original
        val large = when {
            // A 4000×6000 photo has a shorter side of 4000, which is over 3500, so it uses
            // large2X; a 3000×5000 photo keeps the original.
            minOf(this.width, this.height) > 3500 -> this.large2X
            else -> this.original
        }
        // The preview URL becomes the thumbnail, and the chosen rendition becomes the full-size
        // image with photographer credit.
        return MediaItem(
            Uri.parse(this.previewUrl),
            Uri.parse(large),
            this.photoGrapher,
            this.authorUrl
        )
    }


}
