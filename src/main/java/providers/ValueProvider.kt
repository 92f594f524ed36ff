package providers

/** Provides a value. */
interface ValueProvider {
    fun get(): Any
}
