package app.intent

/** Push SDK (OneSignal) type. */
typealias NoOpTracker = com.onesignal.notifications.internal.analytics.impl.NoAnalyticsTracker
