package app.richtext

object TextSpan {
    /** Whether two packed text ranges are the same. */
    @JvmStatic
    fun same(a: Long, b: Long): Boolean = a == b
}
