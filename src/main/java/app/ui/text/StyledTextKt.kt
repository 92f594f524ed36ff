/*
 * Renders a full-size text editor panel whose content depends on the keyboard mode. It shows the
 * font list for FONTS and a style editor, fed with all the color, slider and spacing states, for
 * STYLE. The panel background comes from the editor's default style. The caller owns every state
 * object, and this function only passes them to the chosen child.
 */
package app.ui.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.actions.NoArgAction
import app.actions.OneArgFunction
import app.compose.rememberSaveableAcrossLaunch
import app.fonts.FontItem
import app.support2.UiHelpers
import app.texteditor.TextEditorDefaults
import app.ui.compose.ColorState
import app.ui.compose.GradientSettings
import app.ui.compose.SliderStates
import textedit.ui.FilePickedHandler

val defaultWidth = 280f

@Composable
fun StyledText(
    modifier: Modifier,
    mode: KeyboardState,
    fillColorState: ColorState,
    strokeColorState: ColorState,
    backgroundColorState: ColorState,
    canvasState: SliderStates,
    borderColorState: ColorState,
    borderWidthState: MutableState<Float>,
    shadowColorState: ColorState,
    shadowState: GradientSettings,
    letterSpacingState: MutableState<Float>,
    lineIntervalState: MutableState<Float>,
    strokeWidthState: MutableState<Float>,
    alignState: MutableState<Int>,
    onSelect: OneArgFunction,
    onNewFont: FilePickedHandler,
    onDelete: NoArgAction,
    canDelete: Boolean,
    currentFontEntity: FontItem,
    isFontLoading: Boolean,
    searchQuery: String = ""
) {

    // Holds an Int page that starts at 0. It is handed only to the STYLE branch, so FONTS and
    // KEYBOARD never change it.
    val currentPage = rememberSaveableAcrossLaunch(
        "bodo",
        key = "mode"
    ) {
        mutableStateOf(0)
    }

    // configBackground is turned into a ULong and given to Color as a packed color value, not as
    // an ARGB int.
    Box(
        modifier = c_2.e(modifier, 1.0f)
            .background(
                Color(TextEditorDefaults.defaultStyle.current.configBackground.toULong()),
                RectangleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        when (mode) {

            // KEYBOARD adds no child, so the box shows only the background.
            KeyboardState.KEYBOARD -> {

            }

            KeyboardState.FONTS -> {
                // searchQuery, onNewFont, onDelete and isFontLoading reach only this branch.
                // searchQuery is an empty string when the caller omits it.
                UiHelpers.FontListScreen(
                    c_2.e(Modifier, 1.0f),
                    currentFontEntity,
                    onSelect,
                    onNewFont,
                    onDelete,
                    isFontLoading,
                    searchQuery
                )
            }

            KeyboardState.STYLE -> {
                // Arguments go in a different order from this function's parameters, with
                // background before canvas and stroke after border width. Several of them share
                // the ColorState or MutableState<Float> type, so a swap would still compile.
                com.bumptech.glide.c_2.j(
                    c_2.e(Modifier, 1.0f),
                    currentPage,
                    fillColorState,
                    backgroundColorState,
                    canvasState,
                    borderColorState,
                    borderWidthState,
                    strokeColorState,
                    strokeWidthState,
                    shadowColorState,
                    shadowState,
                    lineIntervalState,
                    letterSpacingState,
                    alignState,
                    canDelete
                )

            }

        }

    }

}
