/*
 * Restart lambda of UiHelpers.selectableListItem. It captures every argument plus the changed
 * flags and the defaults bitmask, and on recomposition it calls the function again with them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package listitem

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import helpers.UiHelpers

/** The restart of UiHelpers.selectableListItem: runs it again with the same arguments. */
class d_2(
    private val title: String,
    private val rightText: String,
    private val subtitleText: String,
    private val selected: Boolean,
    private val onClick: () -> Any?,
    private val tag: String?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The flags given by the runtime are ignored; the stored changed value is used instead.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // The `or 1` forces the body to run. Passing defaults unchanged lets parameters left out
        // originally take their default values again.
        UiHelpers.selectableListItem(title, rightText, subtitleText, selected, onClick, tag, composer, updateChangedFlags(changed or 1), defaults)
    }
}
