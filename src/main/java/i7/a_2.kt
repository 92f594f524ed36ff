/*
 * Bridges lowered calls to material Button and to a resource Font. Each call takes a mask in which
 * a set bit replaces the matching argument with the library default before the real API is called.
 * For Button the defaults are worked out inside the composable lambda, so MaterialTheme and
 * ButtonDefaults are read during composition.
 */
package i7

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/** R8 holder of a material Button (lowered) and of res-font Font(...). */
object a_2 {

    /**
     * Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors,
     * contentPadding, content), lowered: bit i of [defaults] gives parameter i the library's default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        elevation: ButtonElevation?,
        shape: Shape?,
        border: BorderStroke?,
        colors: ButtonColors?,
        contentPadding: PaddingValues?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Bit i stands for parameter i (onClick is bit 0 and never defaulted). For example,
        // defaults 480 (32+64+128+256) takes the default shape, border, colors and contentPadding
        // but keeps the passed modifier, enabled, interactionSource and elevation. A null shape,
        // colors or contentPadding with its bit clear throws NullPointerException. A null modifier
        // falls back to Modifier. content must be a RowScope composable lambda. The lambda is run
        // in its compiled (Composer, Int) form with changed 0.
        val body: @Composable () -> Unit = {
            Button(
                onClick = { onClick.invoke() },
                modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                interactionSource = if (defaults and 8 != 0) null else interactionSource,
                elevation = if (defaults and 16 != 0) ButtonDefaults.elevation() else elevation,
                shape = if (defaults and 32 != 0) MaterialTheme.shapes.small else shape!!,
                border = if (defaults and 64 != 0) null else border,
                colors = if (defaults and 128 != 0) ButtonDefaults.buttonColors() else colors!!,
                contentPadding = if (defaults and 256 != 0) ButtonDefaults.ContentPadding else contentPadding!!,
                content = content as @Composable RowScope.() -> Unit,
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * Font(resId, weight, style): bit 1 of [defaults] gives the normal weight, bit 2 the normal
     * style ([style] 1 is italic).
     */
    @JvmStatic
    fun c(resId: Int, weight: FontWeight?, style: Int, defaults: Int): Font =
        Font(
            resId,
            if (defaults and 2 != 0) FontWeight.Normal else weight ?: FontWeight.Normal,
            if (defaults and 4 != 0) FontStyle.Normal else FontStyle(style),
        )
}
