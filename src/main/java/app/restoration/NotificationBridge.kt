/*
 * Adds a suspend extension on OneSignal's internal notification restore processor that forwards to
 * the processor's own processNotification. The file-level suppressions let this package reference
 * those internal types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.restoration

import com.onesignal.notifications.internal.restoration.INotificationRestoreProcessor
import com.onesignal.notifications.internal.data.INotificationRepository

// Lets callers leave out the offset, which then defaults to 0.
suspend fun INotificationRestoreProcessor.processNotification(notification: INotificationRepository.NotificationData, offset: Int = 0): Any? {
    // A member beats an extension with the same signature, so this calls the processor's own
    // method rather than recursing into the extension.
    return processNotification(notification, offset)
}
