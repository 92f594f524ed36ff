package settings

import org.json.JSONException
import org.json.JSONObject
import time.TimeProvider

/** Builds [Settings] from the settings JSON of one settings version. */
interface SettingsTransform {
    @Throws(JSONException::class)
    fun build(time: TimeProvider, json: JSONObject): Settings
}
