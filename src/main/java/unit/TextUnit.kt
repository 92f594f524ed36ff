package unit


/** The value bits (low 32) of a packed text unit, as a Float. */
fun androidx.compose.ui.unit.TextUnit.Companion.unpackValue(packed: Long): Float =
    Float.fromBits((packed and 0xFFFFFFFFL).toInt())
