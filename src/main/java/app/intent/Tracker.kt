@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.intent

/** Push SDK (OneSignal) type. */
internal typealias Tracker = com.onesignal.notifications.internal.analytics.IAnalyticsTracker
