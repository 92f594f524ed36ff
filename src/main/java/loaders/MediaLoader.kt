package loaders

import com.bumptech.glide.load.data.DataFetcher

/** Builds the data fetcher that loads a model (a Uri) or null when it cannot. */
interface MediaLoader {
    fun buildFetcher(model: Any): DataFetcher<*>?

    fun handles(model: Any): Boolean
}
