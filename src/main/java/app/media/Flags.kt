package app.media

import android.util.SparseBooleanArray

/** A set of int flags (built once, then read only). */
class Flags(private val flags: SparseBooleanArray) {
    fun contains(flag: Int): Boolean = flags.get(flag)

    fun size(): Int = flags.size()

    /** The flag at [index] of the set, in ascending order. */
    fun get(index: Int): Int = flags.keyAt(index)
}
