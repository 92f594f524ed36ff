package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import textedit.ui.ColorSwatch
import textedit.ui.TemplateApplyAction
import textedit.ui.TextStyleTemplate

/** A text style template in a row: its swatch, highlighted when [selected]; a tap applies it. */
@Composable
fun RowScope.TextStyleTemplateItem(modifier: Modifier, template: TextStyleTemplate, selected: Boolean, onClick: TemplateApplyAction) {
    ColorSwatch(modifier = modifier, template = template, selected = selected, onClick = onClick)
}
