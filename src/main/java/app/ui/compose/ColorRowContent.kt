/*
 * Fills a LazyListScope with the rows of a color list. Up to two fixed rows come first: a
 * "NoColor" row and then a "ColorPicker" row, each added only when its flag is set. After them
 * comes one row for each palette whose selectable state matches selectedOnly. All rows share the
 * same ColorState and ListItemAppearance.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.model.ColorPalette
import java.util.ArrayList

class ColorRowContent(
    private val showNoColor: Boolean,
    private val showColorPicker: Boolean,
    private val colors: ArrayList<ColorPalette>,
    private val colorState: ColorState,
    private val colorsListAppearance: ListItemAppearance,
    private val onColorPicker: () -> Any?,
    private val selectedOnly: Boolean,
    private val onClick: (Any?) -> Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        // p1 must be the LazyListScope of the receiving lazy list. Any other value throws
        // ClassCastException.
        val scope = p1 as LazyListScope
        val colorsList = colors
        val state = colorState
        val appearance = colorsListAppearance
        // Fixed string keys keep these two rows identified across recompositions. The color rows
        // are added with a null key.
        if (showNoColor) {
            scope.item(
                key = "NoColor",
                content = composableLambdaInstance(-365618199, true, ScreenItemRenderer(state, 0, appearance))
                    as @Composable LazyItemScope.() -> Unit
            )
        }
        if (showColorPicker) {
            scope.item(
                key = "ColorPicker",
                content = composableLambdaInstance(-1930215854, true, ScreenItemRenderer(appearance, onColorPicker))
                    as @Composable LazyItemScope.() -> Unit
            )
        }
        // Keeps only colors whose isSelectable() equals selectedOnly. If none match, no color items
        // are added, but the two fixed items can still appear.
        val filteredColors = colorsList.filter { it.isSelectable() == selectedOnly }
        // filter returns a List, but ListVisitor and PageItemContent are given an ArrayList, so
        // the result is copied into a new one.
        val colorItems =
            ArrayList<ColorPalette>(filteredColors)
        // Passes the count, a null key, ListVisitor as the content-type function and
        // PageItemContent as the row body. With both fixed rows shown and three matching colors
        // the list has five rows, and the body receives indices 0 to 2, counted within colorItems
        // rather than the whole list.
        scope.items(
            colorItems.size,
            null,
            ListVisitor(0, colorItems as ArrayList<Any?>),
            composableLambdaInstance(
                -632812321,
                true,
                PageItemContent(
                    colorItems,
                    appearance,
                    state,
                    onClick,
                    1
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
        return Unit
    }
}
