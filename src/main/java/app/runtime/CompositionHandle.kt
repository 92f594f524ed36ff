package app.runtime

/** Records that a state object was read (as a composition's read observer does). */
fun interface CompositionHandle {
    fun recordUse(value: Any?)
}
