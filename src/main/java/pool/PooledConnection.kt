package pool

import java.lang.ref.Reference
import java.net.Socket

/** A pooled connection: the calls that hold it, since when it is idle, and its socket. */
class PooledConnection(@JvmField var socket: Socket?) {
    /** References to the calls that use this connection. */
    @JvmField
    val calls: MutableList<Reference<Any>> = mutableListOf()

    /** When the connection became idle (System.nanoTime()). */
    @JvmField
    var idleAtNanos: Long = Long.MAX_VALUE

    /** Set once the pool has evicted this connection; no new calls may use it. */
    @JvmField
    var retired: Boolean = false
}
