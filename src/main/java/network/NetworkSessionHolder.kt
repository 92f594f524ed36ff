package network

import okhttp3.OkHttpClient
import java.util.concurrent.ExecutorService

/** Where the GIF service's requests run: the HTTP client and the executor they are run on. */
interface NetworkSessionHolder {
    val client: OkHttpClient
    val executor: ExecutorService
}
