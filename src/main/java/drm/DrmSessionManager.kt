package drm

import org.json.JSONObject
import settings.Settings
import settings.SettingsTransform
import time.TimeProvider

/**
 * Kind 1: the default settings transform, used for settings versions without their own: the
 * default values, valid for the default cache duration.
 */
class DrmSessionManager(@JvmField val kind: Int) : SettingsTransform {
    override fun build(time: TimeProvider, json: JSONObject): Settings {
        val cacheDuration = 3600
        return Settings(
            time.currentTimeMillis() + cacheDuration * 1000L,
            0,
            cacheDuration,
            true,
            false,
            false,
            10.0,
            1.2,
            60,
        )
    }
}
