package onesignal.subscriptions

/** Push SDK (OneSignal) type. */
typealias SubscriptionType = com.onesignal.user.internal.subscriptions.SubscriptionType
