package app.push.factories

typealias PushNotification = com.onesignal.notifications.INotification
