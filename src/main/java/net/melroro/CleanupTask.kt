/*
 * Provides one repeating task type with three kinds of work chosen by kind. runOnce returns the
 * delay in nanoseconds before the next run, or -1 for none. For a pool it counts the in-use and
 * idle connections, then either waits until the longest-idle connection reaches keep-alive or
 * evicts that connection.
 */
package net.melroro

import app.ui.compose.DeferredAction
import http2.Http2Connection
import java.io.IOException
import pool.IdleConnectionPool
import pool.PooledConnection
import util.Util

/**
 * [kind] selects the work: 0 runs an action, 1 evicts idle pooled connections,
 * anything else sends a ping on an HTTP/2 connection.
 */
class CleanupTask(name: String, val kind: Int, val target: Any) : NamedTask(name, true) {

  /**
   * Builds the pool-cleanup variant, kind 1.
   */
  constructor(pool: IdleConnectionPool, name: String) : this(name, 1, pool)

  override fun runOnce(): Long {
    return when (kind) {
      0 -> {
        (target as DeferredAction).invoke()
        -1L
      }
      1 -> {
        val pool = target as IdleConnectionPool
        val now = System.nanoTime()
        var idleCount = 0
        var longestIdleNanos = Long.MIN_VALUE
        var longestIdle: PooledConnection? = null
        var inUseCount = 0
        for (connection in pool.connections) {
          // Each connection is locked while its call count and idle time are read.
          synchronized(connection) {
            if (pool.countActiveCalls(connection, now) > 0) {
              inUseCount++
            } else {
              idleCount++
              val idleNanos = now - connection.idleAtNanos
              if (idleNanos > longestIdleNanos) {
                longestIdle = connection
                longestIdleNanos = idleNanos
              }
            }
          }
        }
        var delay = pool.keepAliveNanos
        // Example: keepAlive 300 s, longest idle 100 s and two idle connections within the limit
        // give a delay of 200 s. With none idle but some in use, the full keepAlive is kept. An
        // empty pool returns -1.
        if (longestIdleNanos < delay && idleCount <= pool.maxIdleConnections) {
          if (idleCount > 0) {
            delay -= longestIdleNanos
          } else if (inUseCount <= 0) {
            delay = -1L
          }
        } else {
          val evicted = longestIdle!!
          synchronized(evicted) {
            // A delay of 0 reruns the task at once to look at the next candidate.
            delay = 0L
            // Skip eviction if the connection was used again in the meantime.
            if (!evicted.calls.isEmpty()) {
              return delay
            }
            // The check fails if idleAtNanos changed after the scan, meaning the connection was
            // used and went idle again.
            if (evicted.idleAtNanos + longestIdleNanos != now) {
              return delay
            }
            evicted.retired = true
            pool.connections.remove(evicted)
          }
          // The socket is closed outside the lock, after the connection is marked retired and
          // removed.
          Util.closeQuietly(evicted.socket!!)
          if (pool.connections.isEmpty()) {
            pool.cleanupQueue.cancelAll()
          }
        }
        delay
      }
      else -> {
        val connection = target as Http2Connection
        try {
          // A write failure fails the whole connection; either way the task returns -1 and does
          // not repeat.
          connection.writer.ping(2, 0, false)
        } catch (e: IOException) {
          connection.failConnection(e)
        }
        -1L
      }
    }
  }
}
