/*
 * Serializes one consent record's id, token and opt-in flag as a flat JSON object.
 */
package consent

import org.json.JSONException
import org.json.JSONObject

class ConsentRecord(val id: String, val token: String, val optedIn: Boolean) {
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject = JSONObject()
        .put("id", id)
        .put("token", token)
        .put("optedIn", optedIn)
}
