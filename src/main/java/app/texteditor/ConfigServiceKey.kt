package app.texteditor

/** Push SDK (OneSignal) type. */
typealias ConfigServiceKey = com.onesignal.core.internal.time.ITime
