@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.net

import com.onesignal.core.internal.http.impl.HttpClient as OneSignalHttpClient

abstract class HttpRequestDefaults {
    companion object
}

/**
 * Throws ClassCastException unless client is the OneSignal HttpClient implementation.
 */
suspend fun HttpRequestDefaults.Companion.get(
    client: HttpClient,
    url: String,
    query: String? = null
): HttpResponse = (client as OneSignalHttpClient).get(url, query)
