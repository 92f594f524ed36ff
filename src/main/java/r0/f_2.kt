package r0

import androidx.compose.ui.geometry.Size


/** Boxes a packed Size. */
operator fun Size.Companion.invoke(packed: Long): Size =
    Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/** Size.height of a packed size. */
fun Size.Companion.b(packed: Long): Float = Size(packed).height

/** Size.width of a packed size. */
fun Size.Companion.d(packed: Long): Float = Size(packed).width
