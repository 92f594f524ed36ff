package app.support2

/**
 * What a disk-cache file name says: its [type] (".cnt" a finished entry, ".tmp" one being written)
 * and the [resourceId] of the entry.
 */
class LayoutParams(@JvmField val type: Any?, @JvmField val resourceId: String)
