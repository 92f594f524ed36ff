package text

/** Font slant values: 0 upright, 1 italic. */
object FontSlant {
    const val UPRIGHT = 0
    const val ITALIC = 1

    @JvmStatic
    fun isSame(slant: Int, other: Int): Boolean = slant == other
}
