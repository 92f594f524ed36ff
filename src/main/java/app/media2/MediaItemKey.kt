package app.media2

/**
 * The content type of item `index` of a lazy list of [items], as LazyListScope.items(list) hands it
 * on by index: the item is looked up and given to the content type function. Mode 0 (the only one
 * built) has the default content type, which is null for every item.
 */
class MediaItemKey(private val items: List<*>, private val mode: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun contentType(item: Any?): Any? = null
}
