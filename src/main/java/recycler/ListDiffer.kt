package recycler

/** The two lists that a diff compares by position. */
class ListDiffer(@JvmField val oldList: List<Any?>, @JvmField val newList: List<Any?>)
