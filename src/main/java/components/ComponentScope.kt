package components

/** The container that a component factory reads its dependencies from. */
interface ComponentScope {
    fun <T> get(type: Class<T>): T?
}
