package com.garlero.sidebyside.onesignal

import androidx.lifecycle.ViewModel
import app.permission.NotificationClickHolder
import com.onesignal.notifications.INotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The routes of tapped push notifications: a notification whose additional data names a "route"
 * (for example "buynow/false") yields that route; others yield nothing.
 */
class NotificationActionVM(val holder: NotificationClickHolder) : ViewModel() {
    val notificationFlow: Flow<String> = holder.clickHandler.clicks.asFlow().mapNotNull { notification ->
        notification as INotification
        notification.additionalData?.optString("route")?.takeIf { it.isNotEmpty() }
    }
}
