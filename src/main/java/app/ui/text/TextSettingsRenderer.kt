/*
 * Adapts the text settings editor to a two-argument callback. The fields hold the captured states,
 * handlers and flags. Calling invoke with a Composer runs StyledText with all of them. The three
 * changed masks are stored but not forwarded.
 */
package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.actions.NoArgAction
import app.actions.OneArgFunction
import app.ui.compose.ColorState
import app.ui.compose.GradientSettings
import app.ui.compose.SliderStates
import fonts.FontItem
import textedit.ui.FilePickedHandler

/**
 * Fields reach StyledText in declaration order, without the masks. Several parameters share a
 * type, such as the five ColorStates and the MutableState<Float> values, so changing the order
 * here without matching StyledText's parameters would still compile but would swap those values.
 */
class TextSettingsRenderer(
    val modifier: Modifier,
    val keyboardState: KeyboardState,
    val fillColorState: ColorState,
    val strokeColorState: ColorState,
    val backgroundColorState: ColorState,
    val sliderStates: SliderStates,
    val borderColorState: ColorState,
    val borderWidthState: MutableState<Float>,
    val shadowColorState: ColorState,
    val shadowState: GradientSettings,
    val letterSpacingState: MutableState<Float>,
    val lineIntervalState: MutableState<Float>,
    val strokeWidthState: MutableState<Float>,
    val alignState: MutableState<Int>,
    val onChange: OneArgFunction,
    val onNewFont: FilePickedHandler,
    val onAction: NoArgAction,
    val enabled: Boolean,
    val fontItem: FontItem,
    val expanded: Boolean,
    val text: String,
    val changed: Int,
    val changed1: Int,
    val changed2: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * flags is never read. composer must be a Composer, or the cast throws ClassCastException.
     * The captured masks are not passed on: StyledText is run through a composable lambda, which
     * compares its arguments itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, flags: Any?) {
        // The cast relies on a parameterless composable lambda compiling to a function that takes
        // a Composer and an Int; 0 is passed as that Int.
        val content: @Composable () -> Unit = {
            StyledText(
                modifier, keyboardState, fillColorState, strokeColorState, backgroundColorState,
                sliderStates, borderColorState, borderWidthState, shadowColorState, shadowState,
                letterSpacingState, lineIntervalState, strokeWidthState, alignState,
                onChange, onNewFont, onAction, enabled, fontItem, expanded, text
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
