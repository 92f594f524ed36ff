/*
 * Picks Uri models by scheme alone, so file URIs under android_asset are accepted too. In a
 * LoaderRegistry, the order of registration decides which loader gets them.
 */
package loaders

import android.content.ContentResolver
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/** Loads content, file and android.resource URIs with the factory's URI fetchers. */
class DefaultLoader(@JvmField val factory: FetcherFactory) : MediaLoader {
    override fun handles(model: Any): Boolean = model is Uri && model.scheme in SCHEMES

    /**
     * handles has already checked that the model is a Uri, so the cast holds.
     */
    override fun buildFetcher(model: Any): DataFetcher<*>? =
        if (handles(model)) factory.createUriFetcher(model as Uri) else null

    companion object {
        private val SCHEMES = setOf(
            ContentResolver.SCHEME_FILE,
            ContentResolver.SCHEME_ANDROID_RESOURCE,
            ContentResolver.SCHEME_CONTENT,
        )
    }
}
