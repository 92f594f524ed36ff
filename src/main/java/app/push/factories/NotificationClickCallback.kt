package app.push.factories

typealias NotificationClickCallback = com.onesignal.notifications.INotificationClickListener
