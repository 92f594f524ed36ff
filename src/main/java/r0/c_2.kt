package r0

import androidx.compose.ui.geometry.Offset


/** Boxes a packed Offset. */
operator fun Offset.Companion.invoke(packed: Long): Offset =
    Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/** The packed value of this offset. */
val Offset.a: Long
    get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFF_FFFFL)

/** Offset.x of a packed offset. */
fun Offset.Companion.d(packed: Long): Float = Offset(packed).x

/** Offset.y of a packed offset. */
fun Offset.Companion.e(packed: Long): Float = Offset(packed).y
