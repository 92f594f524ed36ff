package providers

/** Provides a new instance. */
interface Provider {
    fun buildSpec(): Any
}
