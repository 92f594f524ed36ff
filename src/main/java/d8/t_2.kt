package d8

/** Argument checks. */
object t_2 {
    /** Throws when [value] is negative; [name] names the argument in the message. */
    @JvmStatic
    fun d(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
