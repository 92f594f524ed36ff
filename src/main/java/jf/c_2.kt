package jf

/** R8 name of OkHttp's HTTP/2 ErrorCode. */
typealias c_2 = okhttp3.internal.http2.ErrorCode
