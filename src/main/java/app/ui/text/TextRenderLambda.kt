package app.ui.text

import android.graphics.Paint
import app.stage.StageView
import app.stagelabel.StagePathLabel
import app.ui.compose.ColorState
import app.ui.compose.GradientSettings
import app.ui.compose.SliderStates
import Y.U0_2
import Y.Z_2
import Y.m_2

// Recomposition callback that re-runs the text style editor with its captured state.

class TextRenderLambda(
    val stagePathLabel: StagePathLabel?,
    val stageView: StageView,
    val fillColorState: ColorState,
    val strokeColorState: ColorState,
    val backgroundColorState: ColorState,
    val textSizeState: Z_2<Float>,
    val letterSpacingState: Z_2<Float>,
    val lineSpacingState: Z_2<Int>,
    val strokeWidthState: Z_2<Float>,
    val alignState: Z_2<Paint.Align>,
    val shadowState: U0_2<GradientSettings>,
    val borderColorState: ColorState,
    val borderWidthState: Z_2<Float>,
    val sliderStates: SliderStates,
    val changed: Int,
    val changed1: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * The flags argument is ignored; the masks captured at construction are reused for every call.
     * composer must be an m_2, or the cast throws ClassCastException.
     */
    override fun invoke(composer: Any?, flags: Any?) {
        // Bit 0 of changed is always set before a0, while changed1 goes through a0 unmodified.
        com.bumptech.glide.d_2.J(
            stagePathLabel, stageView, fillColorState, strokeColorState, backgroundColorState,
            textSizeState, letterSpacingState, lineSpacingState, strokeWidthState, alignState,
            shadowState, borderColorState, borderWidthState, sliderStates,
            composer as m_2,
            Y.d_2.a0(changed or 1),
            Y.d_2.a0(changed1)
        )
    }
}
