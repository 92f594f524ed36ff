/*
 * Measures the text field's current text by building a TextPaint from the shared size, spacing and
 * typeface states and asking a StageLabelDrawable for its bounds. Each call also writes a fresh
 * line height into lineHeightState as a side effect.
 */
package textedit.ui

import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.input.TextFieldValue
import app.stagelabel.StageLabelDrawable
import app.ui.compose.MultiStateLambda

class TextHeightMeasure(
    private val fontSize: Float,
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val textSizeState: MutableState<Float>,
    private val letterSpacingState: MutableState<Float>,
    private val typefaceState: State<Typeface?>,
    private val fontScaleState: State<Float>,
    private val lineSpacingState: MutableState<Int>,
    private val lineHeightState: MutableState<Float>,
) : Function0<Size> {
    override fun invoke(): Size {
        val fieldValue = textFieldValueState.value
        val text = fieldValue.text
        val textPaint = TextPaint()
        textPaint.typeface = typefaceState.value
        textPaint.color = Color.BLACK
        // The paint size is the state's size times the font scale, e.g. 20 × 1.5 = 30.
        textPaint.textSize = textSizeState.value * fontScaleState.value
        textPaint.letterSpacing = letterSpacingState.value
        val metrics = textPaint.fontMetrics
        // Ascent is negative, so descent − ascent is the full glyph height: spacing 4, ascent −28
        // and descent 7 give 4 + 35 = 39.
        lineHeightState.value = lineSpacingState.value + (metrics.descent - metrics.ascent)
        @Suppress("UNCHECKED_CAST")
        val resizeFn = MultiStateLambda(lineSpacingState as MutableState<Any?>, 12)
        // The drawable gets the constructor's fixed fontSize, not the scaled paint size.
        val drawable = StageLabelDrawable(text, fontSize, textPaint, resizeFn)
        val bounds = RectF()
        drawable.getBounds(bounds)
        return Size(bounds.width(), bounds.height())
    }
}
