/*
 * A click action that copies every style value of a text template into the editor's shared color,
 * corner-radius and shadow states, and clears the accent color to NONE.
 */
package textedit.ui

import androidx.compose.runtime.MutableState
import app.model.ColorPalette
import app.ui.compose.ColorState
import app.ui.compose.GradientSettings

class TemplateApplyAction(
    private val textColorState: app.ui.compose.ColorState,
    private val backgroundColorState: app.ui.compose.ColorState,
    private val borderColorState: app.ui.compose.ColorState,
    private val cornerRadiusState: MutableState<Float>,
    private val shadowColorState: app.ui.compose.ColorState,
    private val shadowState: app.ui.compose.GradientSettings,
    private val accentColorState: app.ui.compose.ColorState,
    private val template: TextTemplate,
) : Function0<Unit> {
    override fun invoke() {
        // A template font color of NONE is not set as is; ColorPalette(-1, null) is set in its
        // place.
        textColorState.setColor(if (template.fontColor.getColor() == ColorPalette.NONE) ColorPalette(-1, null) else template.fontColor.getColor())
        backgroundColorState.setColor(template.backgroundColor.getColor())
        borderColorState.setColor(template.strokeColor.getColor())
        // The template's strokeWidth is written into the corner-radius state, the same pair
        // TemplateItemContent compares.
        cornerRadiusState.value = template.strokeWidth
        shadowColorState.setColor(template.shadowColor.getColor())
        shadowColorState.setAlpha(template.shadowColor.getAlpha())
        // These three assignments pair fields by position: shadowAngle goes to strokeWidth,
        // shadowBlur to the angle and shadowDistance to radius; TemplateItemContent compares the
        // same pairs, so both must change together.
        shadowState.strokeWidth.value = template.shadowAngle
        shadowState.setAngle(template.shadowBlur)
        shadowState.radius.value = template.shadowDistance
        accentColorState.setColor(ColorPalette.NONE)
    }
}
