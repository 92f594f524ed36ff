package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Material's Button, lowered. */
object OfferButton {
    /**
     * Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors,
     * contentPadding, content); bit i of [default] set means parameter i takes its default.
     */
    @JvmStatic
    fun OfferButton(
        onClick: () -> Any?,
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
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            Button(
                onClick = { onClick() },
                modifier = if (default and 2 != 0) Modifier else modifier!!,
                enabled = if (default and 4 != 0) true else enabled,
                interactionSource = if (default and 8 != 0) null else interactionSource,
                elevation = if (default and 16 != 0) ButtonDefaults.elevation() else elevation,
                shape = if (default and 32 != 0) androidx.compose.material.MaterialTheme.shapes.small else shape!!,
                border = if (default and 64 != 0) null else border,
                colors = if (default and 128 != 0) ButtonDefaults.buttonColors() else colors!!,
                contentPadding = if (default and 256 != 0) ButtonDefaults.ContentPadding else contentPadding!!,
                content = content as @Composable RowScope.() -> Unit,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
