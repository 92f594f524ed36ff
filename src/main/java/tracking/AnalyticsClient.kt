package tracking

/** The Firebase Analytics connector as events are logged to it (logEvent(origin, name, params)). */
typealias AnalyticsClient = com.google.firebase.analytics.connector.AnalyticsConnector
