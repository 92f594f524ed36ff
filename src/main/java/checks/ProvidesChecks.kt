package checks

/** The graph's check that a provider method did not return null. */
object ProvidesChecks {
    @JvmStatic
    fun <T> checkProvided(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
