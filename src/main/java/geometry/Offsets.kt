package geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/** The coordinates of a packed Offset. */
object Offsets {
    @JvmStatic
    fun getX(packed: Long): Float = unpackFloat1(packed)

    @JvmStatic
    fun getY(packed: Long): Float = unpackFloat2(packed)

    /** The x coordinate of an unpacked Offset. */
    @JvmStatic
    fun getX(offset: Offset): Float = offset.x

    /** The y coordinate of an unpacked Offset. */
    @JvmStatic
    fun getY(offset: Offset): Float = offset.y
}
