package loaders

import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/** Builds loaders and their fetchers for content URIs and app assets. */
interface FetcherFactory {
    fun createFetcher(factory: MediaPeriodId): MediaLoader

    fun createUriFetcher(uri: Uri): DataFetcher<*>

    fun createAssetFetcher(assetManager: AssetManager, arg: String): DataFetcher<*>
}
