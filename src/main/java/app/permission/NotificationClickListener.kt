package app.permission

import app.push.factories.NotificationClickCallback
import app.push.factories.NotificationClickEvent
import app.push.factories.PushNotification
import events.Channel

class NotificationClickListener(
    val holder: NotificationClickHolder
) : NotificationClickCallback {
    override fun onClick(event: NotificationClickEvent) {
        // Posts the clicked notification to the holder's relay; the cast throws if clicks is not a
        // Channel.
        val relay = holder.clickHandler
        val notification: PushNotification = event.notification
        (relay.clicks as Channel).post(notification)
    }
}
