package pools

/** A pool of reusable instances. */
typealias Pool = androidx.core.util.Pools.Pool<Any>
