@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.intent

/** Push SDK (OneSignal) type. */
internal typealias DeviceTracker = com.onesignal.notifications.internal.analytics.impl.FirebaseAnalyticsTracker
