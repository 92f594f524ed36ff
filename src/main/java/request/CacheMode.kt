package request

/** Whether a cache may be read and written. */
typealias CacheMode = coil.request.CachePolicy
