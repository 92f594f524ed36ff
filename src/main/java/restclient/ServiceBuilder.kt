package restclient

import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/** Retrofit.Builder with its call adapter list and client exposed as properties. */
class ServiceBuilder {
    private val builder = Retrofit.Builder()

    /** The builder's own (mutable) list of call adapter factories. */
    val callAdapterFactories: MutableList<CallAdapter.Factory> get() = builder.callAdapterFactories()

    var client: OkHttpClient? = null
        set(value) {
            field = value
            if (value != null) builder.client(value)
        }

    fun baseUrl(url: String): ServiceBuilder = apply { builder.baseUrl(url) }

    fun addConverterFactory(factory: Converter.Factory): ServiceBuilder = apply { builder.addConverterFactory(factory) }

    fun build(): Retrofit = builder.build()
}
