package http

/** What hears the outcome of a Retrofit call. */
typealias ResponseCallback = retrofit2.Callback<Any?>
