package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Material's Button, lowered. */
object OfferButton {
    /**
     * Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors,
     * contentPadding, content); bit i of [default] set means parameter i takes its default (the
     * same lowered Button as i7.a_2.a).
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
    ) = i7.a_2.a(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content, composer, changed, default)
}
