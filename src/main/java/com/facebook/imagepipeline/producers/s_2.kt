package com.facebook.imagepipeline.producers

/**
 * The state of one network fetch of the producer chain (the request's consumer and context, and
 * what the fetcher records while it runs); a fetcher creates it and gets it back in its callbacks.
 */
interface s_2
