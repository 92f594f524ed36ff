package app.ui.compose

import androidx.compose.runtime.Composer

/** Restart of [PanelComponents.PanelTab] with its captured arguments; [kind] is always 0. */
class PanelTabRestart(
    val modifier: l0.o_2?,
    val selected: Boolean,
    val onClick: De.a_2,
    val count: Int?,
    val content: g0.a_2,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 forces the restarted tab to recompose instead of skipping.
        PanelComponents.PanelTab(modifier, selected, onClick, count, content, composer, Y.d_2.a0(changed or 1))
    }
}
