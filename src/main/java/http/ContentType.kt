package http

/** R8 name of okhttp3.MediaType. */
typealias ContentType = okhttp3.MediaType
