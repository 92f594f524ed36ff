package app.intent

/** Push SDK (OneSignal) type. */
typealias Tracker = com.onesignal.notifications.internal.analytics.IAnalyticsTracker
