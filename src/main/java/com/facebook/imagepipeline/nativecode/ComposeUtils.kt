package com.facebook.imagepipeline.nativecode

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object ComposeUtils {
    /** A tick right away and then one every periodMs milliseconds, for as long as it is collected. */
    @JvmStatic
    fun timer(periodMs: Long): Flow<Unit> = flow {
        while (true) {
            emit(Unit)
            delay(periodMs)
        }
    }
}
