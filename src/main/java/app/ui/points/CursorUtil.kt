package app.ui.points

/** Packed Offsets. */
object CursorUtil {
    /** Offset(x, y) packed: x's float bits high, y's low. */
    @JvmStatic
    fun offsetOf(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFF_FFFFL)
}
