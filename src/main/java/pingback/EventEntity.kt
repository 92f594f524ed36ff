package pingback

/** One analytics event (a GIF seen, clicked, sent...) before it joins its user's session. */
class EventEntity(
    @JvmField val userId: String?,
    @JvmField val loggedInUserId: String?,
    @JvmField val anonymousId: String,
    @JvmField val analyticsResponsePayload: String,
    @JvmField val eventType: Any?,
    @JvmField val actionType: Any?,
    @JvmField val mediaId: String,
    @JvmField val referenceId: String?,
    @JvmField val layoutType: String?,
    @JvmField val position: Int,
    @JvmField val timestamp: Long = System.currentTimeMillis(),
)
