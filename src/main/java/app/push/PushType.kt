package app.push

/** The subscription (push) type of the OneSignal backend. */
typealias PushType = com.onesignal.user.internal.backend.SubscriptionObjectType
