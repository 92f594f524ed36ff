package ud

/** The app-wide saved state registry ([a]). */
object i {
    @JvmField
    val a: Registry = Registry()

    /**
     * Saved values by key: [a] holds what was restored or last saved, [b] the providers that give
     * the current values.
     */
    class Registry {
        @JvmField
        var a: Map<String, List<Any?>> = emptyMap()

        @JvmField
        val b: MutableMap<String, MutableList<() -> Any?>> = LinkedHashMap()
    }
}
