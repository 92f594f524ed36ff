package core

import app.giphy.task.GiphyApiRequests
import app.giphy.task.HttpMethod
import com.giphy.sdk.core.GPHCore
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * One GIF service request: [method] on [path] of the content server with [params] (query
 * parameters for GET and DELETE, a form body otherwise) and the client's API key.
 */
class RequestTask(
    val api: GiphyApiRequests,
    val params: HashMap<String, Any?>,
    val path: String,
    val method: HttpMethod,
) {
    /** The HTTP request this task sends. */
    fun buildRequest(): Request {
        val url = GPHCore.baseUrl.trimEnd('/').plus("/").plus(path.trimStart('/')).toHttpUrl().newBuilder()
        url.addQueryParameter("api_key", api.apiKey)
        api.analyticsId.randomId?.let { url.addQueryParameter("random_id", it) }
        val builder = Request.Builder()
        when (method) {
            HttpMethod.GET, HttpMethod.DELETE -> {
                params.forEach { (key, value) -> if (value != null) url.addQueryParameter(key, value.toString()) }
                if (method == HttpMethod.GET) builder.get() else builder.delete()
            }
            HttpMethod.POST, HttpMethod.PUT -> {
                val body = FormBody.Builder()
                params.forEach { (key, value) -> if (value != null) body.add(key, value.toString()) }
                if (method == HttpMethod.POST) builder.post(body.build()) else builder.put(body.build())
            }
        }
        return builder.url(url.build()).header("Accept", "application/json").build()
    }
}
