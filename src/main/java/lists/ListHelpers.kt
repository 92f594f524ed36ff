package lists

/** List helpers. */
object ListHelpers {
    /** The first element; throws NoSuchElementException for an empty list. */
    @JvmStatic
    fun selectItem(list: List<*>): Any? = list.first()
}
