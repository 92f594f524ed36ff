/*
 * Holds every argument of one UiHelpers.button call so Compose can invoke it to recompose that
 * button's scope alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import helpers.UiHelpers

/** The restart of UiHelpers.button (material's Button): runs it again with the resolved arguments. */
class P_2(
    private val onClick: (() -> Any?)?,
    private val modifier: Modifier?,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource?,
    private val elevation: g0_2?,
    private val shape: Shape?,
    private val border: BorderStroke?,
    private val colors: c0_2?,
    private val contentPadding: PaddingValues?,
    private val content: g0.a_2?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The flags Compose passes are not used; the stored changed flags get bit 0 set to force the
     * rerun, and updateChangedFlags adapts them for a restart.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // defaults is passed unchanged, so the same parameters take library defaults again.
        UiHelpers.button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content, composer,
            updateChangedFlags(changed or 1), defaults)
    }
}
