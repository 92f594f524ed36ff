package app.ui.compose

/**
 * The content type of a lazy list or grid item at an index of [items]: every item has the same
 * (null) type; the index is checked against the list first. [kind] tells the lists apart.
 */
class ListContentType(@JvmField val kind: Int, @JvmField val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
