/*
 * Recomposes one of two ActionButtons composables with the captured modifier, style and click
 * callback. variant selects the target, and both paths derive the changed flags the same way and
 * return unit.
 */
package app.ui.compose

import actions.ActionButtons

import core.UnitValue
import functions.Callback0
import functions.Callback2
import androidx.compose.runtime.Composer
import runtime.Composables
import androidx.compose.ui.Modifier
// Restart lambda that re-invokes one of two button composables, chosen by variant.
class ComposeWrapperComposable(
    @JvmField val modifier: Modifier,
    @JvmField val style: Int,
    @JvmField val onClick: Callback0,
    @JvmField val changed: Int,
    @JvmField val variant: Int
) : Callback2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // variant 0 calls ButtonVariant. Every other value, including negative ones, calls
        // ButtonVariantContent.
        when (variant) {
            0 -> {
                // Bit 0 is set before updateChangedFlags: changed 4 becomes 5, and changed 5 stays
                // 5.
                val flags = Composables.updateChangedFlags(changed or 1)
                ActionButtons.ButtonVariant(modifier, style, onClick, composer, flags)
                return UnitValue.INSTANCE
            }
            else -> {
                val flags = Composables.updateChangedFlags(changed or 1)
                ActionButtons.ButtonVariantContent(modifier, style, onClick, composer, flags)
                return UnitValue.INSTANCE
            }
        }
    }
}
