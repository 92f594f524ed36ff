package f1

import androidx.compose.ui.unit.IntOffset


/** Boxes a packed IntOffset. */
operator fun IntOffset.Companion.invoke(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())

/** The packed value of this offset. */
val IntOffset.a: Long
    get() = (x.toLong() shl 32) or (y.toLong() and 0xFFFF_FFFFL)

/** IntOffset equality on packed values. */
fun IntOffset.Companion.a(first: Long, second: Long): Boolean = IntOffset(first) == IntOffset(second)

/** IntOffset subtraction (first - second) on packed values. */
fun IntOffset.Companion.b(first: Long, second: Long): Long = (IntOffset(first) - IntOffset(second)).a
