/*
 * Supplies the column content of the bottom settings panel for the target held in targetState. Its
 * invoke either lets the composer skip the group or makes one call to
 * settings.UiHelpers.renderSettingItem with the captured states and callbacks. The current tab
 * comes from state and the stage view from stateFlow. The colour state and the roundable flag
 * depend on the type of targetState's value.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.editor.bottom

import app.collage.CollageElement
import app.stage.StageView
import app.stagelabel.StagePathLabel
import app.ui.compose.ColorState
import graphics.ColorScheme
import input.InputModifiers
import material.ColorSchemeLocal
import modifier.Modifier
import resource.BitmapElement
import runtime.Composer
import runtime.ComposerImpl
import settings.UiHelpers
import material.backgroundColor
import androidx.compose.material.Colors

/**
 * Each state's value is read inside invoke rather than at construction, so every invocation sees
 * the latest values.
 */
class BottomPanelLambda(
    @JvmField val state: runtime.MutableState<Any?>,
    @JvmField val labelColorState: ColorState,
    @JvmField val basicColorState: ColorState,
    @JvmField val stickerFillColorState: ColorState,
    @JvmField val clipConfigState: runtime.MutableState<Any?>,
    @JvmField val bendState: runtime.MutableState<Any?>,
    @JvmField val target: runtime.StateDelegate,
    @JvmField val onClose: Function1<*, *>,
    @JvmField val content: Function2<*, *, *>,
    @JvmField val targetState: runtime.StateDelegate,
    @JvmField val stateFlow: runtime.MutableState<Any?>,
) : Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {

    override fun invoke(p1: androidx.compose.foundation.layout.ColumnScope, p2: Composer, p3: Int) {
        // Nothing changed: let the composer skip this group
        if ((p3 and 0x51) == 16) {
            // Skipping happens only when the flags pass the check above and the ComposerImpl
            // reports that it is itself skipping.
            val composerImpl = p2 as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                // Without this return, renderSettingItem would still run on a skipped group.
                return
            }
        }
        // state.value is cast to EditorTab and stateFlow.value to StageView, so any other type, or
        // null, throws here. The modifier's background is the background colour of the Colors read
        // from ColorSchemeLocal.
        UiHelpers.renderSettingItem(
            modifier = InputModifiers.keyedInput(
                androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.a_2.b(
                                Modifier,
                                ((p2 as ComposerImpl).consume(ColorSchemeLocal.current) as Colors).backgroundColor(),
                                ColorScheme.Default
                            ), 0f, 72, 1),
                        0f, 5, 1), 1f),
                Unit,
                BottomPanelContent(2, null)),
            oldMode = state.value as EditorTab,
            ColorState = when {
                // The checks run in order: StagePathLabel first, then BitmapElement. Anything
                // else, null included, gets stickerFillColorState.
                targetState.value is StagePathLabel -> {
                    labelColorState
                }

                targetState.value is BitmapElement -> {
                    basicColorState
                }

                else -> {
                    stickerFillColorState
                }
            },
            ElementClipConfig = clipConfigState,
            bend = bendState,
            roundable = targetState.value is CollageElement,
            target = target,
            el = stateFlow.value as StageView,
            closeDialog = onClose,
            onColorChange = content,
            p2,
            18353152
        )
    }
}
