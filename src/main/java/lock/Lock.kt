package lock

import java.util.concurrent.locks.ReentrantLock

/** A reentrant lock; [kind] tells the app's locks apart. */
class Lock(val kind: Int) {
    private val lock = ReentrantLock()

    fun <T> withLock(block: () -> T): T {
        lock.lock()
        try {
            return block()
        } finally {
            lock.unlock()
        }
    }
}
