package app.intent

/** Push SDK (OneSignal) type. */
typealias DeviceTracker = com.onesignal.notifications.internal.analytics.impl.FirebaseAnalyticsTracker
