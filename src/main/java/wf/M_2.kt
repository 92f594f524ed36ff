package wf

import retrofit2.Response


/** raw() */
val <T> Response<T>.a: okhttp3.Response
    get() = raw()

/** body() */
val <T> Response<T>.b: T?
    get() = body()
