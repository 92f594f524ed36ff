package units

/** Reads a packed TextUnit: the type in bits 32-39, the value as float bits in the low 32. */
object TextUnits {
    /** The type (0 unspecified, 0x1_0000_0000 sp, 0x2_0000_0000 em). */
    @JvmStatic
    fun typeOf(packed: Long): Long = packed and 0xFF00000000L

    @JvmStatic
    fun valueOf(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
