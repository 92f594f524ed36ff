package app.tasks

import com.bumptech.glide.disklrucache.DiskLruCache
import java.io.Writer
import java.lang.reflect.InvocationTargetException

/**
 * Glide's journaled disk cache; the cleanup job (BackgroundTask kind 0) reaches the cache's own
 * journal members, which the library keeps private, through reflection.
 */
typealias DiskCache = DiskLruCache

private fun field(name: String) = DiskLruCache::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun call(cache: DiskLruCache, name: String): Any? {
    val method = DiskLruCache::class.java.getDeclaredMethod(name).apply { isAccessible = true }
    try {
        return method.invoke(cache)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}

/** The journal writer; null once the cache is closed. */
val DiskLruCache.journalWriter: Writer?
    get() = field("journalWriter").get(this) as Writer?

/** Evicts the least recently used entries until the cache fits its maximum size. */
fun DiskLruCache.trimToSize() {
    call(this, "trimToSize")
}

/** Whether the journal holds enough redundant operations to be compacted. */
fun DiskLruCache.journalRebuildRequired(): Boolean = call(this, "journalRebuildRequired") as Boolean

/** Writes a new journal without the redundant operations. */
fun DiskLruCache.rebuildJournal() {
    call(this, "rebuildJournal")
}

/** Journal operations that a rebuild would drop. */
var DiskLruCache.redundantOpCount: Int
    get() = field("redundantOpCount").getInt(this)
    set(value) = field("redundantOpCount").setInt(this, value)
