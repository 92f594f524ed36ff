@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.bottom

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import runtime.ComposeUtils
import runtime.Composer

/**
 * Captures the scope and arguments of one edit button so the composer can render it again with the
 * same values.
 */
class EditButtonLambda(
    @JvmField val scope: RowScope,
    @JvmField val onChange: () -> Unit,
    @JvmField val state: EditorTab,
    @JvmField val changedFlags: Int,
    // Selects which edit button this lambda renders
    @JvmField val mode: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Mode 0 gives the clip button and 1 the opacity button. Any other value, including a
        // negative one, gives the color button.
        // The edit buttons are the toolbar's clip (radius), opacity and color buttons; each is
        // selected while the open tab is its own (the TabType of the same name).
        val tab = TabType.entries.firstOrNull { it.name == state.name } ?: TabType.NONE
        val content: @Composable () -> Unit = {
            when (mode) {
                0 -> scope.radiusButton(onChange, tab)
                1 -> scope.opacityButton(onChange, tab)
                else -> scope.colorButton(onChange, tab)
            }
        }
        // Each branch ignores p2 and sets bit 0 of the stored flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p1, ComposeUtils.updateChangedFlags(changedFlags or 1))
    }

}
