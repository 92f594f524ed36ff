@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.restoration

import payload.NotificationInfo

// Lets callers leave out the offset, which then defaults to 0.
suspend fun NotificationProcessor.processNotification(notification: NotificationInfo, offset: Int = 0): Any? {
    // A member function with this signature takes precedence over this extension.
    return processNotification(notification, offset)
}
