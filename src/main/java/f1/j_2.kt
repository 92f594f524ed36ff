package f1

import androidx.compose.ui.unit.IntSize

/**
 * R8 name of androidx.compose.ui.unit.IntSize (boxed). The R8 code passes sizes as their packed
 * Long (width in the high 32 bits, height in the low 32 bits).
 */
typealias j_2 = IntSize

/** Boxes a packed IntSize. */
operator fun IntSize.Companion.invoke(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())
