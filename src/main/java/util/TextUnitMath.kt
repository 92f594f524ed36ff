package util

/** Arithmetic on packed text units: unit type in bits 32-39, value as Float bits in the low 32. */
object TextUnitMath {
    /** Fails for an unspecified unit, as the text unit arithmetic of Compose does. */
    @JvmStatic
    fun checkArithmetic(packed: Long) {
        require(packed and 0xFF00000000L != 0L) { "Cannot perform operation for Unspecified type." }
    }

    /** Packs [value] with the unit type bits [unitType]. */
    @JvmStatic
    fun pack(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
