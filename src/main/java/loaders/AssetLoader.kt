package loaders

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/** Loads file:///android_asset/ URIs from [assetManager] with the factory's asset fetchers. */
class AssetLoader(
    @JvmField val assetManager: AssetManager,
    @JvmField val kind: Int,
    @JvmField val factory: FetcherFactory,
) : MediaLoader {
    override fun handles(model: Any): Boolean =
        model is Uri && model.scheme == ContentResolver.SCHEME_FILE && model.pathSegments.firstOrNull() == "android_asset"

    override fun buildFetcher(model: Any): DataFetcher<*>? {
        // Checking first stops substring from running on a model that is not an asset URI.
        if (!handles(model)) return null
        // The asset path is what follows "file:///android_asset/".
        val path = model.toString().substring(ASSET_PREFIX_LENGTH)
        return factory.createAssetFetcher(assetManager, path)
    }

    companion object {
        private const val ASSET_PREFIX_LENGTH = 22
    }
}
