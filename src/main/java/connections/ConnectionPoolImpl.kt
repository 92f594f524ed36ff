package connections

import okhttp3.ConnectionPool
import java.util.concurrent.TimeUnit

/** A connection pool keeping at most [maxIdle] idle connections for [keepAlive] [unit]. */
fun ConnectionPoolImpl(maxIdle: Int, keepAlive: Long, unit: TimeUnit): ConnectionPool = ConnectionPool(maxIdle, keepAlive, unit)
