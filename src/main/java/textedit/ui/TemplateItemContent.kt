/*
 * Shows one template as a swatch that is marked selected when the editor's current states all
 * equal the template's values, and that applies the template when clicked. The comparison mirrors
 * the field pairs written by TemplateApplyAction, including the required NONE accent color, so a
 * change to one must be repeated in the other.
 */
package textedit.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.ColorPalette
import app.ui.compose.ColorState
import app.ui.compose.GradientSettings

@Composable
fun TemplateItemContent(
    template: TextTemplate,
    textColorState: app.ui.compose.ColorState,
    backgroundColorState: app.ui.compose.ColorState,
    borderColorState: app.ui.compose.ColorState,
    cornerRadiusState: MutableState<Float>,
    shadowColorState: app.ui.compose.ColorState,
    shadowState: app.ui.compose.GradientSettings,
    accentColorState: app.ui.compose.ColorState,
) {
    // A template counts as selected only when every current setting equals the template's
    val isSelected = backgroundColorState.getColor() == template.backgroundColor.getColor() &&
        borderColorState.getColor() == template.strokeColor.getColor() &&
        cornerRadiusState.value == template.strokeWidth &&
        shadowColorState.getColor() == template.shadowColor.getColor() &&
        shadowColorState.getAlpha() == template.shadowColor.getAlpha() &&
        shadowState.strokeWidth.value == template.shadowAngle &&
        shadowState.getAngle() == template.shadowBlur &&
        shadowState.radius.value == template.shadowDistance &&
        textColorState.getColor() == template.fontColor.getColor() &&
        accentColorState.getColor() == ColorPalette.NONE
    Box(contentAlignment = Alignment.Center) {
        // A new TemplateApplyAction is built on each composition, holding the same state objects
        // the selection check reads, so a click updates those states and the following
        // recomposition can mark this swatch selected.
        ColorSwatch(
            modifier = Modifier.height(40.dp),
            template = template,
            selected = isSelected,
            onClick = TemplateApplyAction(textColorState, backgroundColorState, borderColorState, cornerRadiusState, shadowColorState, shadowState, accentColorState, template),
        )
    }
}
