package imagerequest

typealias CacheMode = coil.request.CachePolicy
