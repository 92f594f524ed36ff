package imagerequest

/** Coil's image request. */
typealias ImageRequest = coil.request.ImageRequest
