package geometry

import androidx.compose.ui.unit.IntOffset

/** An integer offset (compose-ui's IntOffset) under an invented name. */
typealias OffsetValue = IntOffset

/** The offset packed as IntOffset packs it: x in the high 32 bits, y in the low 32 bits. */
val IntOffset.packedValue: Long
    get() = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
