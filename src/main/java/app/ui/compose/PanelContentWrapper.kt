/*
 * Calls ControlPanels.ControlPanel again with the arguments captured at construction. changedFlags
 * has its lowest bit set before Y.d_2.a0 receives it, while defaultFlags is passed through
 * unchanged.
 */
package app.ui.compose

import controls.ControlPanels

class PanelContentWrapper(
    val modifier: androidx.compose.ui.Modifier?,
    val visible: Boolean,
    val expanded: Boolean,
    val backgroundColor: Long,
    val verticalAlignment: androidx.compose.ui.Alignment.Vertical,
    val onHideClick: De.a_2,
    val additionalControl: g0.a_2,
    val panelContent: g0.a_2,
    val changedFlags: Int,
    val defaultFlags: Int
) : De.e_2 {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerValue = composer as androidx.compose.runtime.Composer
        ControlPanels.ControlPanel(
            modifier,
            visible,
            expanded,
            backgroundColor,
            verticalAlignment,
            onHideClick,
            additionalControl,
            panelContent,
            composerValue,
            Y.d_2.a0(changedFlags or 1),
            defaultFlags)
        return pe.t_2.a
    }
}
