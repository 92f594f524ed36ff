/*
 * Content that passes its captured target, additionalSettingsType state, three colour states, clip
 * config and bend state to elementsettings.UiHelpers.ColorSettings when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor.bottom

import app.ui.compose.ColorState
import elementsettings.UiHelpers
import runtime.ComposeUtils
import runtime.Composer

/**
 * All three colour states are passed through here together, whereas BottomPanelLambda passes only
 * one of them, chosen by target type.
 */
class TargetSettingsLambda(
    @JvmField val target: runtime.StateDelegate,
    @JvmField val additionalSettingsType: runtime.MutableState<Any?>,
    @JvmField val labelColorState: ColorState,
    @JvmField val basicColorState: ColorState,
    @JvmField val stickerFillColorState: ColorState,
    @JvmField val clipConfigState: runtime.MutableState<Any?>,
    @JvmField val bendState: runtime.MutableState<Any?>,
    @JvmField val changedFlags: Int
) :
    Function2<Composer, Int, Unit> {

    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // p2 is not used. changedFlags, with bit 0 set and run through
        // ComposeUtils.updateChangedFlags, becomes the last argument to ColorSettings.
        UiHelpers.ColorSettings(
            target,
            additionalSettingsType,
            labelColorState,
            basicColorState,
            stickerFillColorState,
            clipConfigState,
            bendState,
            p1,
            ComposeUtils.updateChangedFlags(changedFlags or 1)
        )
    }
}
