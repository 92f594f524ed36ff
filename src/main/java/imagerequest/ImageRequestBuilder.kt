package imagerequest

/** Coil's image request builder. */
typealias ImageRequestBuilder = coil.request.ImageRequest.Builder
