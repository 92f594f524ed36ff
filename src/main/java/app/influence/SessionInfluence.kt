package app.influence

import org.json.JSONArray

/** The influence of one message channel on the current session, with the ids that caused it. */
data class SessionInfluence(
    val channel: MessageType,
    val influenceType: InfluenceType,
    val ids: JSONArray?,
)
