package com.facebook.imagepipeline.producers

/**
 * Receives the results of a producer: [g] gets the status flags of the update (1: the last one)
 * and the result, which may be null.
 */
interface b_2 {
    fun g(status: Int, result: Any?)
}
