/*
 * Content for a row. When invoked, it renders either placeholderRow or cropButton in the captured
 * RowScope and passes onChange to whichever it renders.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.bottom

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import runtime.ComposeUtils
import runtime.Composer

class LinkButtonsLambda(
    @JvmField val scope: RowScope,
    @JvmField val onChange: () -> Unit,
    @JvmField val changedFlags: Int,
    // Selects which button row this lambda renders
    @JvmField val mode: Int,
    ) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val content: @Composable () -> Unit = {
            when (mode) {
                // Only mode 0 gives the placeholder row. Every other value, negative ones
                // included, gives the crop button.
                0 -> scope.placeholderRow(onChange)
                else -> scope.cropButton(onChange)
            }
        }
        // p2 is not used. The stored changedFlags, with bit 0 forced on and passed through
        // ComposeUtils.updateChangedFlags, become the content's changed argument.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p1, ComposeUtils.updateChangedFlags(changedFlags or 1))
    }

}
