/*
 * Keeps an int in an AtomicInteger; increment adds one and returns the new value.
 */
package util

import java.util.concurrent.atomic.AtomicInteger

/** A thread-safe count. */
class Counter(initial: Int = 0) {
    private val count = AtomicInteger(initial)

    fun increment(): Int = count.incrementAndGet()

    fun current(): Int = count.get()
}
