/*
 * Pexels video search through the shared paging view model: each new paging source takes the
 * current query text, and API video items are converted to video models. Missing API values are
 * replaced with defaults rather than rejected.
 */
package com.garlero.images.pexels

import Y0.y_2
import android.content.Context
import com.garlero.images.pexels.api.model.VideoItem
import app.paging.PagingViewModel
import app.paging.VideoFile
import app.paging.VideoModel
import app.paging.VideoQuality
import pexels.PexelsRepository
import app.photos.search.SearchPagingSource
import Y0.a
import Y0.g

class PexelsVideoVm(context: Context, private val pexelsRepo: PexelsRepository):PagingViewModel(context) {
    /**
     * Builds the source from the query text held in uiState at this moment, which must be a y_2 or
     * the cast throws.
     */
    override fun createPagingSource(): SearchPagingSource {
        return SearchPagingSource(
            viewModel = this,
            query = (uiState.value as y_2).text,
            pexelsRepo = pexelsRepo
        )
    }

    /**
     * A null duration becomes 0, and null file or picture lists become empty lists.
     */
    internal fun VideoItem.toVideoModel(): VideoModel {
        return VideoModel(
            duration = this.duration ?: 0,
            videoFiles = this.videoFiles?.map {
                // Missing width or height becomes 0 and a missing link becomes an empty string,
                // while fps passes through unchanged.
                VideoFile(
                    mimeType = it.fileType,
                    quality = when (it.quality){
                        "hd" -> VideoQuality.HD
                        "sd" -> VideoQuality.SD
                        else -> VideoQuality.SD
                    },
                    width = it.width ?: 0,
                    height = it.height ?: 0,
                    fps = it.fps,
                    url = it.link ?: ""
                )

            }?: emptyList<VideoFile>(),
            picturesUrls = this.videoPictures?.mapNotNull { it.picture } ?: emptyList<String>(),

        )
    }
}
