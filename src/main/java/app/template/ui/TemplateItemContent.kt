/*
 * Private composable that passes every parameter to TemplateItem unchanged and in the same order.
 */
package app.template.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.style.ItemStyle
import app.support2.TemplateItem

@Composable
private fun TemplateItemContent(
    modifier: Modifier,
    imageModifier: Modifier,
    colors: ItemStyle,
    shape: Shape,
    bgModifier: Modifier,
    bgShape: Shape,
    data: TemplateItemUIData,
    onClick: (Int) -> Unit,
    starAction: () -> Unit,
    changeStarredState: (TemplateItemUIData) -> Unit,
    showStar: Boolean,
    showBadge: Boolean,
    extraContent: (@Composable () -> Unit)?,
    isSelected: Boolean,
    onPreviewClick: (TemplateItemUIData) -> Unit
) {
    // Arguments are positional, so a reordered parameter list must be mirrored here. Otherwise
    // same-typed values can be swapped without a compile error: the three Modifiers, the two
    // Shapes, the three Booleans, and the two item callbacks.
    TemplateItem(modifier, imageModifier, colors, shape, bgModifier, bgShape, data,
        onClick, starAction, changeStarredState, showStar, showBadge, extraContent, isSelected,
        onPreviewClick)
}
