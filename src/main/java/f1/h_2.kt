package f1

import androidx.compose.ui.unit.IntOffset

/**
 * R8 name of androidx.compose.ui.unit.IntOffset (boxed). The R8 code passes offsets as their
 * packed Long (x in the high 32 bits, y in the low 32 bits); `a` is that Long.
 */
typealias h_2 = IntOffset

/** Boxes a packed IntOffset. */
operator fun IntOffset.Companion.invoke(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())

/** The packed value of this offset. */
val IntOffset.a: Long
    get() = (x.toLong() shl 32) or (y.toLong() and 0xFFFF_FFFFL)

/** IntOffset equality on packed values. */
fun IntOffset.Companion.a(first: Long, second: Long): Boolean = IntOffset(first) == IntOffset(second)

/** IntOffset subtraction (first - second) on packed values. */
fun IntOffset.Companion.b(first: Long, second: Long): Long = (IntOffset(first) - IntOffset(second)).a
