/*
 * Forwards each OneSignal notification click to the holder's relay by posting the clicked
 * notification into its clicks channel. The cast throws ClassCastException if clicks is not a
 * Channel.
 */
package app.permission

import com.onesignal.notifications.INotificationClickListener
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotification
import events.Channel

class NotificationClickListener(
    val holder: NotificationClickHolder
) : INotificationClickListener {
    override fun onClick(event: INotificationClickEvent) {
        val relay = holder.clickHandler
        val notification: INotification = event.notification
        (relay.clicks as Channel).post(notification)
    }
}
