package app.ui.compose

import java.util.ArrayList

class ColorRowContent(
    private val showNoColor: Boolean,
    private val showColorPicker: Boolean,
    private val colors: ArrayList<ColorPalette>,
    private val colorState: ColorState,
    private val colorsListAppearance: ListItemAppearance,
    private val onColorPicker: NoArgAction,
    private val selectedOnly: Boolean,
    private val onClick: OneArgFunction,
) : OneArgFunction {

    /**
     * Items are emitted in a fixed order: optional "NoColor", optional "ColorPicker", then the
     * colors. The constant keys keep the first two stable across recompositions.
     */
    override fun invoke(p1: Any?): Any {
        val scope = p1 as LazyRowScope
        val colorsList = colors
        val state = colorState
        val appearance = colorsListAppearance
        if (showNoColor) {
            scope.item(
                key = "NoColor",
                content = ComposableLambda(
                    key = -365618199,
                    block = ScreenItemRenderer(state, 0, appearance),
                    tracked = true
                )
            )
        }
        if (showColorPicker) {
            scope.item(
                key = "ColorPicker",
                content = ComposableLambda(
                    key = -1930215854,
                    block = ScreenItemRenderer(appearance, onColorPicker),
                    tracked = true
                )
            )
        }
        // Keeps only colors whose isSelected() equals selectedOnly. If none match, no color items
        // are added, but the two fixed items can still appear.
        val filteredColors = colorsList.filter { it.isSelected() == selectedOnly }
        val colorItems =
            ArrayList<ColorPalette>(filteredColors)
        // The count, the ListVisitor and PageItemContent all use the same colorItems list, so the
        // size and the contents always agree.
        scope.items(
            colorItems.size,
            null,
            ListVisitor(0, colorItems),
            ComposableLambda(
                key = -632812321,
                block = PageItemContent(
                    colorItems,
                    appearance,
                    state,
                    onClick,
                    1
                ),
                tracked = true
            )
        )
        return Unit
    }
}
