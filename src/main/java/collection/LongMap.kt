/*
 * Wraps androidx LongSparseArray, which stores keys as unboxed longs in sorted arrays.
 */
package collection

import androidx.collection.LongSparseArray

/** Values by Long key. */
class LongMap(initialCapacity: Int?) {
    /**
     * With no capacity given, the array starts with room for 10.
     */
    private val values = LongSparseArray<Any?>(initialCapacity ?: 10)

    fun get(key: Long): Any? = values.get(key)

    fun put(key: Long, value: Any?) {
        values.put(key, value)
    }

    fun remove(key: Long) {
        values.remove(key)
    }

    fun size(): Int = values.size()
}
