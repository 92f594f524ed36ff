/*
 * Builds a Compose TextStyle from the editor's shared states each time it is invoked: scaled font
 * size, letter and line spacing, alignment, fill or outline drawing, and a tinted, offset shadow.
 * Pixel values are turned into sp through the given density.
 */
package textedit.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import app.ui.compose.ColorState
import app.ui.compose.GradientSettings

private class TextStyleFactory(
    private val density: Density,
    private val letterSpacingState: MutableState<Float>,
    private val strokeWidthState: MutableState<Float>,
    private val shadowColorState: app.ui.compose.ColorState,
    private val shadowState: app.ui.compose.GradientSettings,
    private val fontFamilyState: State<FontFamily?>,
    private val textSizeState: MutableState<Float>,
    private val fontScaleState: State<Float>,
    private val lineHeightState: MutableState<Float>,
    private val textAlignState: State<TextAlign>,
    private val isStrokeState: State<Boolean>,
    private val shadowOffsetState: State<Offset>,
) : Function0<TextStyle> {
    override fun invoke(): TextStyle {
        val fontFamilyWrapper = fontFamilyState.value
        // Pixels become sp by dividing by density times its font scale: 20 × 1.5 = 30 px at
        // density 2 and font scale 1 is 15 sp.
        val fontSizeWithScale = with(density) { (textSizeState.value * fontScaleState.value).toSp() }
        // Letter spacing is used directly as sp, with no density conversion.
        val letterSpacing = letterSpacingState.value.sp
        val lineHeight = with(density) { lineHeightState.value.toSp() }
        val textAlign = textAlignState.value
        // Outline mode strokes the glyphs with the stroke-width state and round joins; otherwise
        // they are filled.
        val drawStyle = if (isStrokeState.value) Stroke(width = strokeWidthState.value, miter = 10f, join = StrokeJoin.Round) else Fill
        val shadowColor = Color(shadowColorState.getColor().argb)
        // The alpha state overrides whatever alpha the stored color carries.
        val shadowColorWithAlpha = shadowColor.copy(alpha = shadowColorState.getAlpha())
        val shadowOffset = shadowOffsetState.value
        // The blur radius comes from shadowState.strokeWidth, the field TemplateApplyAction fills
        // with a template's shadowAngle.
        val shadow = Shadow(color = shadowColorWithAlpha, offset = shadowOffset, blurRadius = (shadowState.strokeWidth.value as Number).toFloat())
        val baselineShift = BaselineShift(0f)
        return TextStyle(
            fontSize = fontSizeWithScale,
            fontFamily = fontFamilyWrapper,
            letterSpacing = letterSpacing,
            baselineShift = baselineShift,
            shadow = shadow,
            drawStyle = drawStyle,
            textAlign = textAlign,
            lineHeight = lineHeight,
        )
    }
}
