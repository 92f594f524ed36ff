package com.facebook.imagepipeline.producers

/** Produces results for [consumer] in the request's [context]. */
interface J_2 {
    fun d(consumer: b_2, context: K_2)
}
