/*
 * Feeds pages of MediaModel to the Paging library from Pexels photos, Pexels videos or Unsplash
 * photos. Each public constructor fixes a private type code along with a matching view model and
 * repository. load switches on that code and casts both back to their concrete types. Every load
 * requests 30 items for one page, searching when the query is non-empty and using the curated or
 * unfiltered feed otherwise, then maps each item through the view model.
 */
package app.photos.search

import com.garlero.images.pexels.PexelsImagesVm
import com.garlero.images.pexels.PexelsVideoVm
import com.garlero.images.unsplash.UnsplashVm
import pexels.PexelsRepository
import unsplash.PhotoSearchRepository
import androidx.paging.PagingSource.LoadParams as f1_2
import androidx.paging.PagingSource.LoadResult.Error as g1_2
import androidx.paging.PagingSource.LoadResult.Page as h1
import androidx.paging.PagingSource as j1_2
import androidx.paging.PagingState as k1_2
import app.paging.MediaModel

/**
 * Fields are stored as Any so one class can hold either repository, and only the constructors
 * below can set them.
 */
class SearchPagingSource private constructor(
    private val sourceType: Int,
    private val viewModel: Any,
    private val query: String,
    private val repository: Any
) : j1_2<Int, MediaModel>() {

    constructor(viewModel: PexelsImagesVm, query: String, pexelsRepo: PexelsRepository) :
        this(0, viewModel, query, pexelsRepo)

    constructor(viewModel: PexelsVideoVm, query: String, pexelsRepo: PexelsRepository) :
        this(1, viewModel, query, pexelsRepo)

    /**
     * Type code 2 lands in load's else branch; the constructors produce no codes other than 0, 1
     * and 2.
     */
    constructor(viewModel: UnsplashVm, query: String, unsplashRepo: PhotoSearchRepository) :
        this(2, viewModel, query, unsplashRepo)

    /**
     * Always null, so a refresh restarts with no key, which load turns into page 1.
     */
    override fun getRefreshKey(state: k1_2<Int, MediaModel>): Int? = null

    override suspend fun load(params: f1_2<Int>): LoadResult<Int, MediaModel> {
        return try {
            // Pages are 1-based, and the first load has no key, so it fetches page 1.
            val currentPage = params.key ?: 1

            when (sourceType) {
                0 -> {
                    val pexelsRepo = repository as PexelsRepository
                    // An empty query gets curated photos instead of search results.
                    val photos = if (query.isNotEmpty()) {
                        pexelsRepo.searchPhotos(query, page = currentPage, perPage = 30)
                    } else {
                        pexelsRepo.getCuratedPhotos(page = currentPage, perPage = 30)
                    }

                    // with makes the view model the receiver scope, so toMediaItem is resolved
                    // against it.
                    val mediaItems = photos.map { photo ->
                        with(viewModel as PexelsImagesVm) { photo.toMediaItem() }
                    }

                    // The next key is currentPage + 1, so page 3 yields 4. It is null when a page
                    // comes back empty, which ends paging.
                    h1(
                        mediaItems,
                        null,
                        if (mediaItems.isEmpty()) null else currentPage + 1
                    )
                }

                1 -> {
                    val pexelsRepo = repository as PexelsRepository
                    val videos = if (query.isNotEmpty()) {
                        pexelsRepo.searchVideos(query, page = currentPage, perPage = 30)
                    } else {
                        pexelsRepo.getCuratedVideos(page = currentPage, perPage = 30)
                    }

                    val videoModels = videos.map { video ->
                        with(viewModel as PexelsVideoVm) { video.toVideoModel() }
                    }

                    // Same keys as the photo branch: no previous key, and no next key after an
                    // empty page.
                    h1(
                        videoModels,
                        null,
                        if (videoModels.isEmpty()) null else currentPage + 1
                    )
                }

                else -> {
                    val unsplashRepo = repository as PhotoSearchRepository
                    val photos = if (query.isNotEmpty()) {
                        unsplashRepo.searchPhotos(query, page = currentPage, perPage = 30)
                    } else {
                        unsplashRepo.fetchPhotos(page = currentPage, perPage = 30)
                    }

                    val mediaItems = photos.map { photo ->
                        with(viewModel as UnsplashVm) { photo.toParams() }
                    }

                    h1(
                        mediaItems,
                        null,
                        if (mediaItems.isEmpty()) null else currentPage + 1
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while fetching or converting is returned as LoadResult.Error
            // rather than a page.
            g1_2(e)
        }
    }
}
