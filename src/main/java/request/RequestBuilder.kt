package request

import android.content.Context
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.Size
import coil.request.CachePolicy

/**
 * Collects the settings of one image request and builds it: source is what to load (a url, path
 * or uri), the two policies say whether the disk and memory caches are used, and useCache allows
 * the loader to keep the bitmap in graphics memory (false gives a bitmap that can be drawn on
 * any canvas and read).
 */
class RequestBuilder(private val context: Context) {
    var source: Any? = null
    var diskPolicy: CachePolicy = CachePolicy.ENABLED
    var memoryPolicy: CachePolicy = CachePolicy.ENABLED
    var precision: Precision = Precision.AUTOMATIC
    var useCache: Boolean = true
    private var size: Size? = null

    fun size(value: Size) {
        size = value
    }

    fun build(): ImageRequest {
        val builder = ImageRequest.Builder(context)
            .data(source)
            .diskCachePolicy(diskPolicy)
            .memoryCachePolicy(memoryPolicy)
            .precision(precision)
            .allowHardware(useCache)
        size?.let { builder.size(it) }
        return builder.build()
    }
}
