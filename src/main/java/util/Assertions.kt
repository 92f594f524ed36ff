package util

/** Argument checks. */
object Assertions {
    /** Returns [value]; throws NullPointerException when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T {
        if (value == null) throw NullPointerException()
        return value
    }
}
