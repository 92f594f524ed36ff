package com.ixnerex.commonandroid

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * Pages over the view model's shared image list. The key is the offset of a page's first item;
 * every read of items happens under lock, since the query mapping clears the list concurrently.
 */
class ImagesPagingSource(
    private val lock: Any,
    private val items: List<Image>,
) : PagingSource<Int, Image>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Image> {
        val start = (params.key ?: 0).coerceAtLeast(0)
        val page: List<Image>
        val total: Int
        synchronized(lock) {
            total = items.size
            val from = start.coerceAtMost(total)
            val to = (start + params.loadSize).coerceAtMost(total)
            page = ArrayList(items.subList(from, to))
        }
        val prevKey = if (start == 0) null else (start - params.loadSize).coerceAtLeast(0)
        val nextKey = if (start + page.size >= total || page.isEmpty()) null else start + page.size
        return LoadResult.Page(page, prevKey, nextKey)
    }

    override fun getRefreshKey(state: PagingState<Int, Image>): Int? {
        val anchor = state.anchorPosition ?: return null
        return (anchor - state.config.initialLoadSize / 2).coerceAtLeast(0)
    }
}
