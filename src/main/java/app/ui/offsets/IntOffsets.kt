package app.ui.offsets

/** Packed IntOffsets. */
object IntOffsets {
    /** IntOffset(x, y) packed: x in the high 32 bits, y in the low 32 bits. */
    @JvmStatic
    fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFF_FFFFL)
}
