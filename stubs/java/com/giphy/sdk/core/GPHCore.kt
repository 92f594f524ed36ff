// Stand-in for the GIPHY SDK (com.giphy.sdk:ui, not served here): instead of GIPHY's service, GIF
// searches read the app's content server, over HTTP, as a plain JSON list of media:
//   GET <baseUrl>api/v1/gifs/trending?type=<mediaType>&offset=<n>&limit=<n>
//   GET <baseUrl>api/v1/gifs/search?q=<query>&type=<mediaType>&offset=<n>&limit=<n>
// each answering [{"id": ..., "is_sticker": ..., "images": {"original": {"url": ..., ...}}}, ...].
package com.giphy.sdk.core

import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.pagination.GPHContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

object GPHCore {
    /**
     * Base URL of the content server: the one the app's other content services use (the lead's
     * setting points both at the local stand-in server).
     */
    @Volatile
    var baseUrl: String = "https://content-host.example/"
        get() = app.net.ContentHosts.map(field)

    @Volatile
    var client: OkHttpClient = OkHttpClient()

    private val gson = Gson()

    /**
     * One page of [content]'s results from the content server. Blocking: call it off the main
     * thread. Throws IOException when the server cannot be reached or answers an error.
     */
    fun fetch(content: GPHContent, offset: Int, limit: Int): List<Media> {
        val path = if (content.requestType == GPHContent.RequestType.search) "api/v1/gifs/search" else "api/v1/gifs/trending"
        val url = baseUrl.trimEnd('/').plus("/").plus(path).toHttpUrl().newBuilder().apply {
            if (content.requestType == GPHContent.RequestType.search) addQueryParameter("q", content.searchQuery)
            addQueryParameter("type", content.mediaType.queryValue)
            addQueryParameter("offset", offset.toString())
            addQueryParameter("limit", limit.toString())
        }.build()
        val request = Request.Builder().url(url).header("Accept", "application/json").get().build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("GIF search failed: HTTP ${response.code}")
            val body = response.body?.string() ?: return emptyList()
            val type = object : TypeToken<List<Media>>() {}.type
            return gson.fromJson<List<Media>>(body, type) ?: emptyList()
        }
    }
}
