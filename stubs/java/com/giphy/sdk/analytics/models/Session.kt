// Stand-in for the GIF SDK's analytics session model (the SDK is not served): the events a
// user's session has collected, sent together.
package com.giphy.sdk.analytics.models

import java.util.UUID

class Session(val userId: String?) {
    val sessionId: String = UUID.randomUUID().toString()
    val events: MutableList<AnalyticsEvent> = ArrayList()
}
