package app.push.factories

typealias NotificationClickEvent = com.onesignal.notifications.INotificationClickEvent
