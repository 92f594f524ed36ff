package com.google.android.gms.internal.measurement

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Receives one answer of the analytics service; the caller waits for it with a timeout. */
class V_2 {
    private val latch = CountDownLatch(1)

    @Volatile
    private var value: Any? = null

    /** Hands over the answer and wakes the waiting caller. */
    fun a(answer: Any?) {
        value = answer
        latch.countDown()
    }

    /** Waits up to [timeoutMs] for the answer; null when none came in time. */
    fun D(timeoutMs: Long): String? {
        try {
            latch.await(timeoutMs, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            return null
        }
        return value as String?
    }
}
