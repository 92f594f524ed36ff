package onesignal.subscriptions

/** Push SDK (OneSignal) type. */
typealias SubscriptionModel = com.onesignal.user.internal.subscriptions.SubscriptionModel
