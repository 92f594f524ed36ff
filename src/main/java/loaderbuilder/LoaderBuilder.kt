package loaderbuilder

import android.content.Context
import coil.ImageLoader
import imagerequest.RequestDefaults

/** Builds the app's image loader; [defaults] are the request defaults it gets. */
class LoaderBuilder(val context: Context, val kind: Int) {
    var defaults: Any = RequestDefaults()

    fun build(): ImageLoader {
        val options = (defaults as RequestDefaults).options
        return ImageLoader.Builder(context)
            .memoryCachePolicy(options.memoryCachePolicy)
            .diskCachePolicy(options.diskCachePolicy)
            .networkCachePolicy(options.networkCachePolicy)
            .build()
    }
}
