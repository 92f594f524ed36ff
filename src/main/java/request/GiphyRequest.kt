package request

import core.RequestTask
import okhttp3.OkHttpClient
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/** A GIF service request ready to run: [task] sent with [client], asynchronously on [executor]. */
class GiphyRequest(
    val task: RequestTask,
    val client: OkHttpClient,
    val executor: ExecutorService,
) {
    /** Sends the request and returns the response body. Blocking; throws IOException on failure. */
    fun execute(): String {
        client.newCall(task.buildRequest()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${task.path}")
            return response.body?.string() ?: ""
        }
    }

    /** Runs [execute] on the executor and hands the body, or the failure, to [completion]. */
    fun executeAsync(completion: (String?, Throwable?) -> Unit): Future<*> = executor.submit {
        try {
            completion(execute(), null)
        } catch (e: Exception) {
            completion(null, e)
        }
    }
}
