/*
 * Builds a Settings from a settings JSON object. Each missing field takes a default, and the
 * expiry comes from the JSON or from the clock plus the cache duration.
 */
package transforms

import org.json.JSONObject
import settings.Settings
import settings.SettingsTransform
import time.TimeProvider

/** Reads settings version 3 (features, session and on-demand upload limits). */
class SettingsV3Transform(@JvmField val kind: Int) : SettingsTransform {
    override fun build(time: TimeProvider, json: JSONObject): Settings {
        val version = json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val rate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val base = json.optDouble("on_demand_backoff_base", 1.2)
        val step = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val features = json.optJSONObject("features") ?: JSONObject()
        // An explicit expires_at is used as given. Otherwise the expiry is now plus cache_duration
        // seconds in ms: 3600 gives now plus 3600000, computed as a Long.
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            time.currentTimeMillis() + cacheDuration * 1000L
        }
        // A missing features object gives the defaults: reports on, ANRs and build ids off.
        return Settings(
            expiresAt,
            version,
            cacheDuration,
            features.optBoolean("collect_reports", true),
            features.optBoolean("collect_anrs", false),
            features.optBoolean("collect_build_ids", false),
            rate,
            base,
            step,
        )
    }
}
