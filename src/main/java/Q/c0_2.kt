package Q

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * R8 form of material's DefaultButtonColors (a private class): the four resolved colors, raw, as
 * fields a (background), b (content), c (disabled background), d (disabled content).
 */
class c0_2(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: Long,
) : ButtonColors {
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(Color((if (enabled) a else c).toULong()))

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(Color((if (enabled) b else d).toULong()))

    override fun equals(other: Any?): Boolean =
        this === other || other is c0_2 && a == other.a && b == other.b && c == other.c && d == other.d

    override fun hashCode(): Int = ((a.hashCode() * 31 + b.hashCode()) * 31 + c.hashCode()) * 31 + d.hashCode()
}
