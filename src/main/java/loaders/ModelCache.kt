package loaders

import android.util.LruCache

/** The last [maxSize] models and what was built for them. */
class ModelCache(maxSize: Long) {
    private val cache = LruCache<Any, Any>(maxSize.toInt())

    fun get(model: Any): Any? = cache.get(model)

    fun put(model: Any, value: Any) {
        cache.put(model, value)
    }

    fun clear() {
        cache.evictAll()
    }
}
