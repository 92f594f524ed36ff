/*
 * Wraps OkHttpClient.Builder so settings can be assigned as properties. Each setter stores its
 * value and forwards it to the builder at once, so only assignments made before build are included
 * in the client.
 */
package protocol

import okhttp3.ConnectionPool
import dispatching.RequestDispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import java.util.concurrent.TimeUnit

/** OkHttpClient.Builder with the settings the graph assigns as properties. */
class HttpClientBuilder {
    private val builder = OkHttpClient.Builder()

    var retryEnabled: Boolean = true
        set(value) {
            field = value
            // Setting the value to false disables OkHttp's automatic retry after a connection
            // failure.
            builder.retryOnConnectionFailure(value)
        }

    var connectionPool: ConnectionPool? = null
        set(value) {
            field = value
            // Assigning null records null but keeps whatever pool the builder already has.
            if (value != null) builder.connectionPool(value)
        }

    var dispatcher: RequestDispatcher? = null
        set(value) {
            field = value
            // The dispatcher is prepared once, at the moment of assignment, not when build runs.
            if (value != null) builder.dispatcher(value.prepare())
        }

    fun connectTimeout(timeout: Long, unit: TimeUnit): HttpClientBuilder = apply { builder.connectTimeout(timeout, unit) }

    fun readTimeout(timeout: Long, unit: TimeUnit): HttpClientBuilder = apply { builder.readTimeout(timeout, unit) }

    fun protocols(protocols: List<Protocol>): HttpClientBuilder = apply { builder.protocols(protocols) }

    fun addInterceptor(interceptor: Interceptor): HttpClientBuilder = apply { builder.addInterceptor(interceptor) }

    /**
     * Each call builds a new client from the builder's current settings.
     */
    fun build(): OkHttpClient = builder.build()
}
