package i8

/** R8 holder of Size's factory in packed form (width's float bits high, height's low). */
object b_2 {
    /** Size(width, height), packed. */
    @JvmStatic
    fun l(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFF_FFFFL)
}
