/*
 * Gives the HttpRequestDefaults companion a get call that casts any IHttpClient to OneSignal's
 * HttpClient and forwards url and query; the suppressions permit its internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.net

import com.onesignal.core.internal.http.impl.HttpClient as OneSignalHttpClient
import com.onesignal.core.internal.http.IHttpClient
import com.onesignal.core.internal.http.HttpResponse

abstract class HttpRequestDefaults {
    companion object
}

suspend fun HttpRequestDefaults.Companion.get(
    client: IHttpClient,
    url: String,
    query: String? = null
): HttpResponse = (client as OneSignalHttpClient).get(url, query)
