package app.util2

/** Push SDK (OneSignal) type. */
typealias ServiceProvider = com.onesignal.common.services.IServiceProvider
