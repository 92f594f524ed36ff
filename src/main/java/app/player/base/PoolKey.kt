package app.player.base

/** A key that a key pool keeps for reuse (Glide's Poolable); the pool only queues and hands them out. */
interface PoolKey
