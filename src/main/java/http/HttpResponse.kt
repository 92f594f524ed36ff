package http

/** The response to a Retrofit call. */
typealias HttpResponse = retrofit2.Response<Any?>
