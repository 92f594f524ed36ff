package cachekeys

import java.security.MessageDigest

/** Adds an option's value ([keyBytes] and [value]) to the digest of a cache key. */
interface CacheKeyUpdater {
    fun updateCacheKey(keyBytes: ByteArray, value: Any?, digest: MessageDigest)
}
