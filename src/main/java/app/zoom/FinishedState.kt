/*
 * A finished progress state that compares and hashes by its options set alone; its hash and text
 * always report success as true, though no success value is stored.
 */
package app.zoom

import java.util.HashSet

class FinishedState(val options: HashSet<*>) : ProgressState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishedState) return false
        if (options != other.options) return false
        return true
    }

    override fun hashCode(): Int {
        return java.lang.Boolean.hashCode(true) * 31 + options.hashCode()
    }

    override fun toString(): String {
        return "Finished(success=true, options=$options)"
    }
}
