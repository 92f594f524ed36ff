package units

/** TextUnit type comparisons. */
object TextUnitTypes {
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b
}
