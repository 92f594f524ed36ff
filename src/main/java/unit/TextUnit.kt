package unit

/** Compose's text unit (sp/em) under its invented package name. */
typealias TextUnit = androidx.compose.ui.unit.TextUnit

/** The value bits (low 32) of a packed text unit, as a Float. */
fun androidx.compose.ui.unit.TextUnit.Companion.unpackValue(packed: Long): Float =
    Float.fromBits((packed and 0xFFFFFFFFL).toInt())
