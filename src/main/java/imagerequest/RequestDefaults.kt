package imagerequest

import coil.request.CachePolicy
import coil.request.DefaultRequestOptions

/** The default request options of an image loader being built. */
class RequestDefaults(val options: DefaultRequestOptions = DefaultRequestOptions()) {
    companion object {
        /**
         * A copy of [defaults] with a new memory and/or disk cache policy. In [mask], bit 12 set
         * keeps the memory policy of [defaults] and bit 13 set keeps its disk policy (the copy's
         * default-argument mask).
         */
        @JvmStatic
        fun copyDefault(defaults: RequestDefaults, memoryCachePolicy: CachePolicy?, diskCachePolicy: CachePolicy?, mask: Int): RequestDefaults {
            val o = defaults.options
            return RequestDefaults(
                o.copy(
                    memoryCachePolicy = if (mask and (1 shl 12) != 0) o.memoryCachePolicy else memoryCachePolicy!!,
                    diskCachePolicy = if (mask and (1 shl 13) != 0) o.diskCachePolicy else diskCachePolicy!!,
                ),
            )
        }
    }
}
