package common

/** Argument checks of the libraries' internals, as R8 kept them in one class. */
object Checks {
    /** [value] itself; throws NullPointerException when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()
}
