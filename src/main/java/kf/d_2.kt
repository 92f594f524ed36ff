package kf

import util.TextUnitMath

/**
 * R8 holder of the text unit helpers of Compose, on the packed form of TextUnit (unit type in bits
 * 32-39: 1 = sp, 2 = em; the value's float bits in the low 32).
 */
object d_2 {
    private const val UNIT_SP = 0x1_0000_0000L

    /** `value.sp`, packed. */
    @JvmStatic
    fun x(value: Int): Long = TextUnitMath.pack(value.toFloat(), UNIT_SP)

    /** checkArithmetic: fails for an unspecified unit. */
    @JvmStatic
    fun m(packed: Long) = TextUnitMath.checkArithmetic(packed)

    /** pack(unitType, value): [value] with the unit type bits [unitType]. */
    @JvmStatic
    fun E(value: Float, unitType: Long): Long = TextUnitMath.pack(value, unitType)
}
