package dispatchers

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The graph's network binding: view models that download files get the app's one HTTP client
 * from [Module].
 */
object DispatcherProviders {
    class Module {
        val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build()
        }
    }

    @JvmStatic
    fun provideDispatcher(module: Module): OkHttpClient = module.client
}
