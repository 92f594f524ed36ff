package helpers

import androidx.compose.runtime.Composer

/** Small statics shared by lowered composables and generated data-class members. */
object ComposeHelper {
    /**
     * Records [hash] as the node's remembered key and applies [setter] with [value] to the node
     * (the composite-key-hash update of a layout node).
     */
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) =
        v.c_2.i(hash, composer, value, setter)

    /** One step of a generated hashCode: `(result + value.hashCode()) * multiplier`. */
    @JvmStatic
    fun combineLong(result: Int, multiplier: Int, value: Long): Int = (result + value.hashCode()) * multiplier

    /** One step of a generated hashCode: `(result + value.hashCode()) * multiplier`. */
    @JvmStatic
    fun combineFloat(value: Float, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier

    /** Color.toString() of a raw packed color. */
    @JvmStatic
    fun colorToString(color: Long): String = androidx.compose.ui.graphics.Color(color.toULong()).toString()

    /** Color equality of two raw packed colors. */
    @JvmStatic
    fun colorEquals(first: Long, second: Long): Boolean =
        androidx.compose.ui.graphics.Color(first.toULong()) == androidx.compose.ui.graphics.Color(second.toULong())

    /** Dp.toString() of a raw dp value. */
    @JvmStatic
    fun dpToString(value: Float): String = androidx.compose.ui.unit.Dp(value).toString()

    /** Dp equality of two raw dp values. */
    @JvmStatic
    fun dpEquals(first: Float, second: Float): Boolean = androidx.compose.ui.unit.Dp(first) == androidx.compose.ui.unit.Dp(second)

    /** The packed value of a boxed Offset (x in the upper 32 bits, y in the lower, as float bits). */
    @JvmStatic
    fun packedOffset(offset: Any?): Long = (offset as androidx.compose.ui.geometry.Offset).let {
        (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xffffffffL)
    }

    /** The pointer input area's size packed as an IntSize (width in the upper 32 bits). */
    @JvmStatic
    fun packedSize(scope: androidx.compose.ui.input.pointer.PointerInputScope): Long =
        (scope.size.width.toLong() shl 32) or (scope.size.height.toLong() and 0xffffffffL)

    /** A raw packed colour boxed as a Color object (what Java callers pass where a Color? is held). */
    @JvmStatic
    fun boxColor(raw: Long): Any = androidx.compose.ui.graphics.Color(raw.toULong())

    /** Appends the four strings in order (a generated toString). */
    @JvmStatic
    fun appendStrings(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
        builder.append(first).append(second).append(third).append(fourth)
    }
}
