package elementsettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.editor.bottom.TargetSettingsLambda
import app.editor.bottom.collectStateCoroutine
import app.editor.bottom.observeLoadCoroutine
import app.ui.compose.ColorState
import app.ui.compose.StateAccessor

/** The state keeping of the selected element's settings panel. */
object UiHelpers {
    /**
     * Keeps the settings states in step with the selected element ([target]), lowered: each newly
     * selected element closes the open tab and seeds the colour and clip states from itself
     * (collectStateCoroutine), and every clip the panel sets is applied to the selected bitmap or
     * collage (observeLoadCoroutine).
     */
    @JvmStatic
    fun ColorSettings(
        target: runtime.StateDelegate,
        additionalSettingsType: runtime.MutableState<Any?>,
        labelColorState: ColorState,
        basicColorState: ColorState,
        stickerFillColorState: ColorState,
        clipConfigState: runtime.MutableState<Any?>,
        bendState: runtime.MutableState<Any?>,
        composer: Composer,
        changed: Int,
    ) {
        val group = composer.startRestartGroup(0x2f55)
        val body: @Composable () -> Unit = {
            val bitmapState = remember(target) { derivedStateOf(StateAccessor(target, 2)) }
            val collageState = remember(target) { derivedStateOf(StateAccessor(target, 3)) }
            LaunchedEffect(target) {
                target.collectStateCoroutine(additionalSettingsType, labelColorState, clipConfigState, basicColorState, stickerFillColorState)
            }
            LaunchedEffect(clipConfigState) {
                clipConfigState.observeLoadCoroutine(bitmapState, collageState)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        group.endRestartGroup()?.updateScope(
            TargetSettingsLambda(
                target, additionalSettingsType, labelColorState, basicColorState, stickerFillColorState,
                clipConfigState, bendState, changed,
            ),
        )
    }
}
