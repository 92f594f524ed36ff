package app.net

/** Push SDK (OneSignal) type. */
typealias HttpClient = com.onesignal.core.internal.http.IHttpClient
