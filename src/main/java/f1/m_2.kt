package f1

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * R8 name of androidx.compose.ui.unit.TextUnit (boxed). The R8 code passes text units around as
 * their packed Long (type bits above bit 32: 1 = sp, 2 = em, 0 = unspecified; the float's bits
 * below); `a` is that Long and `m_2(raw)` unpacks it through the public API.
 */
typealias m_2 = TextUnit

/** Unpacks a packed TextUnit value. */
operator fun TextUnit.Companion.invoke(raw: Long): TextUnit {
    val value = Float.fromBits(raw.toInt())
    return when (raw and 0xFF_0000_0000L) {
        0x1_0000_0000L -> value.sp
        0x2_0000_0000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** The packed value of this TextUnit. */
val TextUnit.a: Long
    get() = when {
        isSp -> 0x1_0000_0000L or (value.toRawBits().toLong() and 0xFFFF_FFFFL)
        isEm -> 0x2_0000_0000L or (value.toRawBits().toLong() and 0xFFFF_FFFFL)
        else -> 0x0_0000_0000L or (Float.NaN.toRawBits().toLong() and 0xFFFF_FFFFL)
    }

/** TextUnit.value of a packed TextUnit. */
fun TextUnit.Companion.c(raw: Long): Float = Float.fromBits(raw.toInt())
