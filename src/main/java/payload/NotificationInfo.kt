@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package payload

/** OneSignal's stored notification (INotificationRepository.NotificationData). */
internal typealias NotificationInfo = com.onesignal.notifications.internal.data.INotificationRepository.NotificationData
