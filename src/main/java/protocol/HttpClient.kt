package protocol

import okhttp3.OkHttpClient

typealias HttpClient = OkHttpClient

/** Builds the client from the graph's builder. */
fun HttpClient(builder: HttpClientBuilder): OkHttpClient = builder.build()
