package app.packing

object PositionPacking {
    /** An offset in its packed form (Compose's Offset): the bits of x high, of y low. */
    @JvmStatic
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
