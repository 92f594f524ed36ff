package n6

import android.net.Uri
import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import m6.d_2

/** The Giphy network session: builds API requests that run when their callable is called. */
class c_2 {
    private val gson = Gson()

    /** A request; calling [a] performs it and returns the parsed response. */
    class Task<T>(@JvmField val a: Callable<T>)

    /**
     * A request to [path] on [serverUrl] with [queryStrings] in the URL and [headers]; a [body]
     * other than null is sent as JSON. The response is parsed into [responseClass]; a status
     * outside 2xx throws an IOException.
     */
    fun <T> b(
        serverUrl: Uri,
        path: String,
        method: d_2,
        responseClass: Class<T>,
        queryStrings: Map<String, String>?,
        headers: Map<String, String>?,
        body: Any?,
    ): Task<T> = Task(Callable {
        val builder = serverUrl.buildUpon().appendEncodedPath(path)
        queryStrings?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        val connection = URL(builder.build().toString()).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method.name
            headers?.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            if (body != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(gson.toJson(body).toByteArray()) }
            }
            val code = connection.responseCode
            if (code !in 200..299) {
                throw IOException("Giphy API request failed with HTTP $code")
            }
            connection.inputStream.bufferedReader().use { gson.fromJson(it, responseClass) }
        } finally {
            connection.disconnect()
        }
    })
}
