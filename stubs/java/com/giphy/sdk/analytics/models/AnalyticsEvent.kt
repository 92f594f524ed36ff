// Stand-in for the GIF SDK's analytics event model (the SDK is not served): one user action on a
// GIF, as the pingback queue records it.
package com.giphy.sdk.analytics.models

class AnalyticsEvent(
    val analyticsResponsePayload: String?,
    val eventType: Any?,
    val actionType: Any?,
    val mediaId: String?,
    val referenceId: String?,
    val timestamp: Long,
    val attributes: Map<String, String>,
    val userId: String?,
    val loggedInUserId: String?,
    val anonymousId: String?,
)
