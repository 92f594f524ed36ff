/*
 * Wraps a UserIdentity and serializes it as JSON under "current".
 */
package identity

import org.json.JSONException
import org.json.JSONObject

class IdentityHolder(val current: UserIdentity) {
    @Throws(JSONException::class)
    fun toJSONObject() = JSONObject()
        .put("current", current.toJSONObject())
}
