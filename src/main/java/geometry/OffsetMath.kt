package geometry

import androidx.compose.ui.geometry.Offset
import r0.a
import r0.invoke

/** Offset arithmetic on packed Offsets (x's float bits high, y's low). */
object OffsetMath {
    @JvmStatic
    fun x(packed: Long): Float = Offset(packed).x

    @JvmStatic
    fun y(packed: Long): Float = Offset(packed).y

    /** operand * offset */
    @JvmStatic
    fun times(operand: Float, packed: Long): Long = (Offset(packed) * operand).a

    @JvmStatic
    fun plus(first: Long, second: Long): Long = (Offset(first) + Offset(second)).a

    @JvmStatic
    fun minus(first: Long, second: Long): Long = (Offset(first) - Offset(second)).a

    /**
     * offset.copy(x, y) with the default mask folded into one value: bit 1 set keeps x and sets y
     * to [value], bit 2 set keeps y and sets x to [value].
     */
    @JvmStatic
    fun copy(packed: Long, value: Float, mask: Int): Long {
        val offset = Offset(packed)
        return Offset(if (mask and 1 != 0) offset.x else value, if (mask and 2 != 0) offset.y else value).a
    }
}
