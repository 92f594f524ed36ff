package pexelsapi

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client of a stock photo service: kind 0 Pexels, kind 1 Unsplash. Each
 * request carries the service's key in its Authorization header.
 */
class RetrofitFactory(val kind: Int) {
    fun build(): Retrofit {
        val (baseUrl, authorization) = when (kind) {
            0 -> "https://pexels-host.example/" to "YOUR_PEXELS_API_KEY"
            else -> "https://unsplash-host.example/" to "Client-ID YOUR_UNSPLASH_ACCESS_KEY"
        }
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", authorization).build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(app.net.ContentHosts.map(baseUrl))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
