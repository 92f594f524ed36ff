package geometry

import androidx.compose.ui.geometry.Offset


/** Boxes a packed Offset. */
operator fun Offset.Companion.invoke(packed: Long): Offset =
    Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/** The packed value. */
val Offset.packedValue: Long
    get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFF_FFFFL)

/** Offset.x of a packed offset. */
fun Offset.Companion.unpack(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
