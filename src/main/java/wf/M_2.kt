package wf

import retrofit2.Response

/** R8 name of retrofit2.Response, used raw: `a` is the raw OkHttp response, `b` the body. */
typealias M_2 = Response<Any?>

/** raw() */
val <T> Response<T>.a: okhttp3.Response
    get() = raw()

/** body() */
val <T> Response<T>.b: T?
    get() = body()
