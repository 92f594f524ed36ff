package app.lifecycle

/** Push SDK (OneSignal) type. */
typealias PropertiesModelStore = com.onesignal.core.internal.application.IApplicationService
