/*
 * Calls TextFieldSelectionHandle again when its recompose scope restarts, with the direction,
 * manager and handle choice captured at the first call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package selection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.style.ResolvedTextDirection
import utils.AbstractScaleType

/** The restart of AbstractScaleType.TextFieldSelectionHandle. */
internal class SelectionHandleRestart(
    private val isStartHandle: Boolean,
    private val direction: ResolvedTextDirection,
    private val manager: TextFieldSelectionManager,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags passed in are ignored; the captured changed flags get their lowest bit set
        // before updateChangedFlags.
        AbstractScaleType.TextFieldSelectionHandle(isStartHandle, direction, manager, composer, updateChangedFlags(changed or 1))
    }
}
