package configcache

import a9.e_2
import android.util.Log
import org.json.JSONException

/**
 * Reads of the remote config caches.
 */
object ConfigValueSet {

    /** The text value of key in cache, or null when the cache or the key is missing. */
    @JvmStatic
    fun readString(cache: e_2, key: String): String? {
        val container = cache.current() ?: return null
        return try {
            container.configs.getString(key)
        } catch (e: JSONException) {
            null
        }
    }

    /** Logs that neither the active config nor the defaults have key as a value of type. */
    @JvmStatic
    fun logMissing(key: String, type: String) {
        Log.w("FirebaseRemoteConfig", "No value of type '$type' exists for parameter key '$key'.")
    }
}
