package app.geometry

/**
 * An offset in its packed form (Compose's Offset): x in the high 32 bits, y in the low 32, each a
 * float's bits.
 */
class Position(val packed: Long) {
    companion object {
        /** The x of a packed offset. */
        @JvmStatic
        fun xOf(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
    }
}
