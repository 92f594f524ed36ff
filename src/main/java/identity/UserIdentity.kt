/*
 * Holds two identifier strings and serializes them into a JSONObject under their own field names.
 */
package identity

import org.json.JSONException
import org.json.JSONObject

class UserIdentity(val onesignalId: String, val externalId: String) {
    @Throws(JSONException::class)
    fun toJSONObject() = JSONObject()
        .put("onesignalId", onesignalId)
        .put("externalId", externalId)
}
