package network

import com.giphy.sdk.core.GPHCore
import okhttp3.OkHttpClient
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The default session of the GIF service: the GIF client's HTTP client and a cached thread pool. */
class NetworkSession : NetworkSessionHolder {
    override val client: OkHttpClient = GPHCore.client
    override val executor: ExecutorService = Executors.newCachedThreadPool()
}
