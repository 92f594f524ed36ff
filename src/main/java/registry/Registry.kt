package registry

/** A registry of entries; [initialCapacity] sizes its list. */
class Registry(initialCapacity: Int) {
    @JvmField
    val items: MutableList<Any?> = ArrayList(initialCapacity)
}
