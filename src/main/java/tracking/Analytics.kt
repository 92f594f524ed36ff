package tracking

/** The Firebase Analytics connector that other Firebase SDKs log through. */
typealias Analytics = com.google.firebase.analytics.connector.AnalyticsConnector
