package app.material

/** A test on the items of an IntervalChange, by kind: 1 is whether an item is [key]. */
class FocusChange(private val key: Any?, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = when (kind) {
        1 -> item == key
        else -> throw IllegalArgumentException("FocusChange kind $kind")
    }
}
