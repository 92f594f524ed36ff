package supply

/** Supplies a value. */
interface ValueSupplier {
    fun get(): Any?
}
