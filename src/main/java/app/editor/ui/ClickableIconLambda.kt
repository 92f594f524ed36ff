/*
 * Recompose callback that calls UiHelpers.clickableIcon again with the captured arguments. It
 * ignores the composer's own flag argument and passes changed, with its lowest bit set, through
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.util.UiHelpers

class ClickableIconLambda(
    val textRes: Int,
    val iconRes: Int,
    val isSelected: Boolean,
    val onClick: () -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        val flags = updateChangedFlags(changed or 1)
        UiHelpers.clickableIcon(textRes, iconRes, isSelected, onClick, composer, flags)
    }
}
