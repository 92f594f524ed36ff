/*
 * Re-invokes PanelComponents.TabsPanel with the index, tint, state and tabs captured at
 * construction, so the panel can be composed again from this one object.
 */
package app.ui.compose

import core.UnitValue
import functions.TwoArgFunction
import runtime.Composer
import runtime.ComposerUtils
import runtime.MutableState

/** Restarts the tabs panel with its captured arguments. */
class TabsContentLambda(
    @JvmField val index: Int,
    @JvmField val tint: Long,
    @JvmField val state: Y.U0_2<*>?,
    @JvmField val tabs: g0.a_2,
    @JvmField val changedFlags: Int
) : TwoArgFunction<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        // The flags passed on are the stored changedFlags with the lowest bit set, run through
        // ComposerUtils.updateChangedFlags.
        PanelComponents.TabsPanel(
            index,
            tint,
            state,
            tabs,
            composer,
            ComposerUtils.updateChangedFlags(changedFlags or 1)
        )
        return UnitValue.INSTANCE
    }
}
