package app.net

/** Push SDK (OneSignal) type. */
typealias HttpResponse = com.onesignal.core.internal.http.HttpResponse
