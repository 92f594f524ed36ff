package app.ui.text

import android.graphics.Paint
import app.ui.compose.ColorState
import app.ui.compose.GradientSettings
import app.ui.compose.SliderStates
import fonts.FontItem
import l0.o_2
import textedit.ui.FilePickedHandler
import Y.Z_2
import Y.m_2

/**
 * Captures every StyledText argument, so the same call can be replayed with the same states,
 * handlers and masks.
 */
class TextSettingsRenderer(
    val modifier: o_2?,
    val keyboardState: KeyboardState,
    val fillColorState: ColorState,
    val strokeColorState: ColorState,
    val backgroundColorState: ColorState,
    val sliderStates: SliderStates,
    val borderColorState: ColorState,
    val borderWidthState: Z_2<Float>,
    val shadowColorState: ColorState,
    val shadowState: GradientSettings,
    val letterSpacingState: Z_2<Float>,
    val lineIntervalState: Z_2<Int>,
    val strokeWidthState: Z_2<Float>,
    val alignState: Z_2<Paint.Align>,
    val onChange: Function1<Any?, Unit>?,
    val onNewFont: FilePickedHandler,
    val onAction: Function0<Any?>?,
    val enabled: Boolean,
    val fontItem: FontItem,
    val expanded: Boolean,
    val text: String?,
    val changed: Int,
    val changed1: Int,
    val changed2: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * flags is never read; the three masks fixed at construction are reused for every call.
     * composer must be an m_2, or the cast throws ClassCastException.
     */
    override fun invoke(composer: Any?, flags: Any?) {
        // Bit 0 of changed is always set before a0; changed1 and changed2 pass through a0
        // unmodified.
        StyledText(
            modifier, keyboardState, fillColorState, strokeColorState, backgroundColorState,
            sliderStates, borderColorState, borderWidthState, shadowColorState, shadowState,
            letterSpacingState, lineIntervalState, strokeWidthState, alignState,
            onChange, onNewFont, onAction, enabled, fontItem, expanded, text,
            composer as m_2,
            Y.d_2.a0(changed or 1),
            Y.d_2.a0(changed1),
            Y.d_2.a0(changed2)
        )
    }
}
