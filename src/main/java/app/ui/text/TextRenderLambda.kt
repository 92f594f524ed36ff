package app.ui.text

import android.graphics.Paint
import app.stage.StageView
import app.stagelabel.StagePathLabel
import app.ui.compose.ColorState
import app.ui.compose.SliderStates
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Shadow
import com.bumptech.glide.J

// Recomposition callback that re-runs the text style editor with its captured state.

class TextRenderLambda(
    val stagePathLabel: StagePathLabel?,
    val stageView: StageView,
    val fillColorState: ColorState,
    val strokeColorState: ColorState,
    val backgroundColorState: ColorState,
    val textSizeState: MutableState<Float>,
    val letterSpacingState: MutableState<Float>,
    val lineSpacingState: MutableState<Int>,
    val strokeWidthState: MutableState<Float>,
    val alignState: MutableState<Paint.Align>,
    val shadowState: State<Shadow>,
    val borderColorState: ColorState,
    val borderWidthState: MutableState<Float>,
    val sliderStates: SliderStates,
    val changed: Int,
    val changed1: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * The flags argument is ignored. composer must be a Composer, or the cast throws
     * ClassCastException. The captured masks are not passed on: J is run through a composable
     * lambda, which compares its arguments itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, flags: Any?) {
        val content: @Composable () -> Unit = {
            J(
                stagePathLabel, stageView, fillColorState, strokeColorState, backgroundColorState,
                textSizeState, letterSpacingState, lineSpacingState, strokeWidthState, alignState,
                shadowState, borderColorState, borderWidthState, sliderStates
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
