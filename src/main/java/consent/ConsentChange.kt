/*
 * Serializes a consent transition as JSON, nesting the previous and current records under fixed
 * keys.
 */
package consent

import org.json.JSONException
import org.json.JSONObject

class ConsentChange(val previous: ConsentRecord, val current: ConsentRecord) {
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject = JSONObject()
        .put("previous", previous.toJSONObject())
        .put("current", current.toJSONObject())
}
