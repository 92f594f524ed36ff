package app.ui.util3

import androidx.compose.ui.unit.IntOffset

/** Boxes a packed IntOffset (x in the high 32 bits, y in the low 32 bits). */
fun OffsetValue(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
