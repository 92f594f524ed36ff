package pushsdk

import com.onesignal.OneSignal
import com.onesignal.notifications.INotificationsManager

/** The push SDK (OneSignal) as the app reaches it. */
object PushSdk {
    @JvmStatic
    fun instance(): PushSdk = this

    val notifications: INotificationsManager get() = OneSignal.Notifications
}
