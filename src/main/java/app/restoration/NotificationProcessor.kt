@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.restoration

/** OneSignal's notification restore processor. */
internal typealias NotificationProcessor = com.onesignal.notifications.internal.restoration.INotificationRestoreProcessor
