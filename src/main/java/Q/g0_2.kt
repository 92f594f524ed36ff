package Q

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * R8 form of material's DefaultButtonElevation (a private class): the five elevations as raw Dp
 * fields a (default), b (pressed), c (disabled), d (hovered), e (focused); the animated
 * elevation is the library's, built from them.
 */
class g0_2(
    @JvmField val a: Float,
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val d: Float,
    @JvmField val e: Float,
) : ButtonElevation {
    @Composable
    override fun elevation(enabled: Boolean, interactionSource: InteractionSource): State<Dp> =
        ButtonDefaults.elevation(
            defaultElevation = a.dp,
            pressedElevation = b.dp,
            disabledElevation = c.dp,
            hoveredElevation = d.dp,
            focusedElevation = e.dp,
        ).elevation(enabled, interactionSource)

    override fun equals(other: Any?): Boolean =
        this === other || other is g0_2 && a == other.a && b == other.b && c == other.c && d == other.d && e == other.e

    override fun hashCode(): Int = (((a.hashCode() * 31 + b.hashCode()) * 31 + c.hashCode()) * 31 + d.hashCode()) * 31 + e.hashCode()
}
