/*
 * Reads remote config values from a RemoteConfigClient's handler, chosen by kind: 0 returns Unit,
 * 1 returns the Long free_first_feature_use, and any other kind returns the String
 * apple_music_api_key.
 */
package app.track.ui

import configcache.ConfigValueSet
import functions.OneArgFunction
import org.json.JSONException
import remoteconfig.RemoteConfigClient

class PreferenceReader(
    private val kind: Int,
) : OneArgFunction<Any?, Any?> {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            Unit
        }

        1 -> {
            val helper = (value as RemoteConfigClient).handler
            val activeCache = helper.activeCache
            val activeContainer = activeCache.current()
            // The active config wins; the defaults are read only when it has no value.
            val l: Long? = if (activeContainer != null) {
                try {
                    // A missing key or a non-numeric value makes getLong throw, and the catch
                    // turns that into null, so the defaults are tried next.
                    activeContainer.configs.getLong("free_first_feature_use")
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            if (l != null) {
                // Listeners are told only when the value came from the active config, not from the
                // defaults.
                helper.notifyListeners("free_first_feature_use", activeCache.current())
                l
            } else {
                val defaultsContainer = helper.defaultsCache.current()
                var defaultValue: Long? = null
                if (defaultsContainer != null) {
                    try {
                        defaultValue = defaultsContainer.configs.getLong("free_first_feature_use")
                    } catch (e: JSONException) {
                    }
                }
                if (defaultValue != null) {
                    defaultValue
                } else {
                    // When neither source holds the key, the miss is logged and 0 is returned.
                    ConfigValueSet.logMissing("free_first_feature_use", "Long")
                    0L
                }
            }
        }

        else -> {
            val helper = (value as RemoteConfigClient).handler
            val activeCache = helper.activeCache
            var result = ConfigValueSet.readString(activeCache, "apple_music_api_key")
            // Same order as the Long case: active config first, with listeners notified only on an
            // active hit, then the defaults, then a logged miss.
            if (result != null) {
                helper.notifyListeners("apple_music_api_key", activeCache.current())
            } else {
                result = ConfigValueSet.readString(helper.defaultsCache, "apple_music_api_key")
                if (result == null) {
                    ConfigValueSet.logMissing("apple_music_api_key", "String")
                    // An empty string is returned instead of null when no source has the key.
                    result = ""
                }
            }
            result
        }
    }
}
