package app.collections

/** Collection helpers of the standard library that R8 kept as statics of one class. */
object x_2 {

    /** The elements of [items] sorted by [comparator] (a stable sort into a new list). */
    @JvmStatic
    fun <T> O(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)

    /** The last element of [items], or null when it is empty. */
    @JvmStatic
    fun <T> I(items: List<T>): T? = items.lastOrNull()
}
