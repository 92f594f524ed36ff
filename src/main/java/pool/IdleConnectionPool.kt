package pool

import java.util.concurrent.ConcurrentLinkedQueue
import net.melroro.TaskQueue

/**
 * A pool of connections that keeps at most [maxIdleConnections] idle ones, each for at most
 * [keepAliveNanos]; [cleanupQueue] runs its eviction (CleanupTask kind 1).
 */
class IdleConnectionPool(
    @JvmField val maxIdleConnections: Int,
    @JvmField val keepAliveNanos: Long,
    @JvmField val cleanupQueue: TaskQueue,
) {
    @JvmField
    val connections: ConcurrentLinkedQueue<PooledConnection> = ConcurrentLinkedQueue()

    /**
     * The number of calls still using [connection]; references whose call was collected without
     * releasing the connection are dropped, and a connection left without calls counts as idle
     * since keep-alive ago, so the next cleanup evicts it.
     */
    fun countActiveCalls(connection: PooledConnection, now: Long): Int {
        val references = connection.calls
        var i = 0
        while (i < references.size) {
            if (references[i].get() != null) {
                i++
            } else {
                references.removeAt(i)
                if (references.isEmpty()) {
                    connection.idleAtNanos = now - keepAliveNanos
                    return 0
                }
            }
        }
        return references.size
    }
}
