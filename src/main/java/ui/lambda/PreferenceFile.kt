package ui.lambda

/**
 * The items of a lazy list or pager (Compose's lazy layout interval content): how many there are
 * and the key of each (null for an item without a key of its own).
 */
class PreferenceFile(val itemCount: Int, private val keys: (Int) -> Any?) {
    fun keyOf(index: Int): Any? = keys(index)
}
