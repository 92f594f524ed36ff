/*
 * Builds material button colors and elevations for lowered callers that pass colors as packed
 * Longs: the color functions resolve defaults from MaterialTheme, build the library's ButtonColors
 * inside the caller's composer, then read the enabled and disabled colors back into a c0_2 of four
 * raw Longs.
 */
package Q

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/**
 * R8 holder of androidx.compose.material's ButtonDefaults. Colors are raw Longs, Dp raw Floats;
 * in the color functions bit i of `defaults` makes parameter i take the library default.
 */
object N_2 {
    /** ContentPadding. */
    @JvmField
    val a: PaddingValues = ButtonDefaults.ContentPadding

    /** OutlinedBorderSize, raw. */
    @JvmField
    val d: Float = ButtonDefaults.OutlinedBorderSize.value

    /** TextButtonContentPadding. */
    @JvmField
    val e: PaddingValues = ButtonDefaults.TextButtonContentPadding

    /**
     * Color.value is the packed ULong; converting it to Long keeps all 64 bits, so color()
     * restores the same Color.
     */
    private fun Color.raw(): Long = value.toLong()

    private fun Long.color(): Color = Color(toULong())

    /**
     * Invokes a composable lambda in its compiled (Composer, Int) form with changed 0, so these
     * plain static functions can read MaterialTheme and the colors' State values.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> run(composer: Composer, block: @Composable () -> T): T =
        (block as (Composer, Int) -> T).invoke(composer, 0)

    /**
     * buttonColors(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor)
     * (R8 kept the first three parameters; the fourth always takes its default).
     */
    @JvmStatic
    fun a(backgroundColor: Long, contentColor: Long, disabledBackgroundColor: Long, composer: Composer, changed: Int, defaults: Int): c0_2 =
        run(composer) {
            // Read once so every default below uses the same theme colors.
            val colors = MaterialTheme.colors
            // defaults = 5 (bits 0 and 2) uses colors.primary here, keeps the given content color
            // and takes the default disabled background.
            val background = if (defaults and 1 != 0) colors.primary else backgroundColor.color()
            // The default content color follows the resolved background, and the default disabled
            // background is onSurface at 12 % alpha laid over surface; disabledContentColor is
            // left to the library.
            val real = ButtonDefaults.buttonColors(
                backgroundColor = background,
                contentColor = if (defaults and 2 != 0) contentColorFor(background) else contentColor.color(),
                disabledBackgroundColor = if (defaults and 4 != 0) colors.onSurface.copy(alpha = 0.12f).compositeOver(colors.surface)
                    else disabledBackgroundColor.color(),
            )
            // Order matters: enabled background, enabled content, disabled background, disabled
            // content, each read from the State that backgroundColor(enabled) or
            // contentColor(enabled) returns.
            c0_2(
                real.backgroundColor(true).value.raw(), real.contentColor(true).value.raw(),
                real.backgroundColor(false).value.raw(), real.contentColor(false).value.raw(),
            )
        }

    /**
     * elevation(defaultElevation, pressedElevation, disabledElevation, hoveredElevation,
     * focusedElevation), raw Dp; defaults 2, 8, 0, 4 and 4 dp.
     */
    @JvmStatic
    fun b(defaultElevation: Float, pressedElevation: Float, disabledElevation: Float, hoveredElevation: Float, focusedElevation: Float,
          composer: Composer, defaults: Int): g0_2 =
        g0_2(
            if (defaults and 1 != 0) 2f else defaultElevation,
            if (defaults and 2 != 0) 8f else pressedElevation,
            if (defaults and 4 != 0) 0f else disabledElevation,
            if (defaults and 8 != 0) 4f else hoveredElevation,
            if (defaults and 16 != 0) 4f else focusedElevation,
        )

    /** outlinedButtonColors(backgroundColor, contentColor, disabledContentColor). */
    @JvmStatic
    fun c(backgroundColor: Long, contentColor: Long, disabledContentColor: Long, composer: Composer, defaults: Int): c0_2 =
        run(composer) {
            val colors = MaterialTheme.colors
            // Defaults here are surface, primary and onSurface at ContentAlpha.disabled, for bits
            // 0, 1 and 2.
            val real = ButtonDefaults.outlinedButtonColors(
                backgroundColor = if (defaults and 1 != 0) colors.surface else backgroundColor.color(),
                contentColor = if (defaults and 2 != 0) colors.primary else contentColor.color(),
                disabledContentColor = if (defaults and 4 != 0) colors.onSurface.copy(alpha = ContentAlpha.disabled)
                    else disabledContentColor.color(),
            )
            // Same four-color readback and order as in a.
            c0_2(
                real.backgroundColor(true).value.raw(), real.contentColor(true).value.raw(),
                real.backgroundColor(false).value.raw(), real.contentColor(false).value.raw(),
            )
        }

    /**
     * textButtonColors(backgroundColor, contentColor, disabledContentColor) (R8 kept the first
     * parameter; the others always take their defaults).
     */
    @JvmStatic
    fun d(backgroundColor: Long, composer: Composer, defaults: Int): c0_2 =
        run(composer) {
            // Only the background is passed, Transparent when bit 0 is set; the content and
            // disabled content colors come from the library's defaults.
            val real = ButtonDefaults.textButtonColors(
                backgroundColor = if (defaults and 1 != 0) Color.Transparent else backgroundColor.color(),
            )
            c0_2(
                real.backgroundColor(true).value.raw(), real.contentColor(true).value.raw(),
                real.backgroundColor(false).value.raw(), real.contentColor(false).value.raw(),
            )
        }
}
