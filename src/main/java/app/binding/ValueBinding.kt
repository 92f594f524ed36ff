package app.binding

import ui.lambda.PreferenceFile

/**
 * The keys of the items in [range] of [content] and their indices, both ways (Compose's
 * NearestRangeKeyIndexMap): a lazy layout keeps its items' state by key across changes.
 */
class ValueBinding(range: IntRange, content: PreferenceFile) {
    private val first = maxOf(range.first, 0)
    private val keys: Array<Any?>
    private val indices = HashMap<Any?, Int>()

    init {
        val last = minOf(range.last, content.itemCount - 1)
        keys = arrayOfNulls(maxOf(last - first + 1, 0))
        for (index in first..last) {
            val key = content.keyOf(index) ?: index
            keys[index - first] = key
            indices[key] = index
        }
    }

    /** The index of the item with [key], or -1 when it is not in the range. */
    fun getIndex(key: Any?): Int = indices[key] ?: -1

    /** The key of the item at [index], or null when it is not in the range. */
    fun getKey(index: Int): Any? = keys.getOrNull(index - first)
}
