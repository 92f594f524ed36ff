/*
 * For order 0, compares strings after lowercasing with Locale.ROOT, so the result does not depend
 * on the device locale.
 */
package app.gallery

import java.util.Locale

class SortComparator(val order: Int) : Comparator<Any?> {
    override fun compare(p1: Any?, p2: Any?): Int {
        return when (order) {
            0 -> {
                val s1 = (p1 as String).lowercase(Locale.ROOT)
                val s2 = (p2 as String).lowercase(Locale.ROOT)
                compareValues(s1, s2)
            }
            else -> {
                // Sorts newest first: dateTaken 200 against 100 gives a negative result.
                compareValues((p2 as PhotoModel).dateTaken, (p1 as PhotoModel).dateTaken)
            }
        }
    }
}
