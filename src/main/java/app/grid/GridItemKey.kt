package app.grid

/** The key of the grid item at an index of [items]: [keyOf] applied to the item. [kind] is always 1. */
class GridItemKey(
    val keyOf: (Any?) -> Any?,
    val kind: Int,
    val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])!!
}
