/*
 * Reads a RoundRect's four corner radii as packed Longs, all through one shared packing helper.
 */
package r0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect


/**
 * The x raw bits go into the high half, and masking y keeps its sign extension from overwriting
 * them.
 */
private fun CornerRadius.packed(): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFF_FFFFL)

/** topLeftCornerRadius, packed. */
val RoundRect.e: Long
    get() = topLeftCornerRadius.packed()

/** topRightCornerRadius, packed. */
val RoundRect.f: Long
    get() = topRightCornerRadius.packed()

/** bottomRightCornerRadius, packed. */
val RoundRect.g: Long
    get() = bottomRightCornerRadius.packed()

/** bottomLeftCornerRadius, packed. */
val RoundRect.h: Long
    get() = bottomLeftCornerRadius.packed()
