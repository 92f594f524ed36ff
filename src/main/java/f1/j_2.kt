package f1

import androidx.compose.ui.unit.IntSize


/** Boxes a packed IntSize. */
operator fun IntSize.Companion.invoke(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())
