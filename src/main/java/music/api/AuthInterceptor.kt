/*
 * Adds an Authorization header, chosen by ApiHost, to each request passing through. The token
 * lookup suspends, so it runs blocking on the OkHttp calling thread. Any exception becomes a local
 * 408 response instead of propagating.
 */
package music.api

import app.remoteconfig.AppleApiTokenProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthInterceptor(
    private val tokenSource: ApiHost,
    private val keyStore: AppleApiTokenProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain) = try {
        val authRequest = chain.request().newBuilder()
            .addHeader("Authorization", runBlocking { DeveloperTokenFetcher(tokenSource, keyStore).fetchToken() })
            .build()
        chain.proceed(authRequest)
    } catch (exception: Exception) {
        // The 408 response is built without reaching the network, so callers see a failed Response
        // rather than a thrown IOException.
        exception.printStackTrace()
        // Any failure is reported as a synthetic timeout response
        Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .message("error")
            .body("error".toResponseBody("text".toMediaTypeOrNull()))
            .code(408)
            .build()
    }
}
