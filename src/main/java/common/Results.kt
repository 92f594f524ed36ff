package common

import java.util.Collections

/** Component results. */
object Results {
    /** A read-only view of [values]. */
    @JvmStatic
    fun of(values: List<Any?>): List<Any?> = Collections.unmodifiableList(values)
}
