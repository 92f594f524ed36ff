package stickerapi

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request of a content service as a JSON request of this app; [service] tells the
 * services apart (0 stickers, 2 backgrounds) in the User-Agent.
 */
class ApiInterceptor(val service: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("User-Agent", "SideBySide/content-$service")
            .build()
        return chain.proceed(request)
    }
}
