/*
 * Keeps the nine ColorList arguments so the list can be composed again by a caller that holds only
 * a Composer. invoke casts its first argument to Composer and does not read the second.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.model.ColorPalette
import java.util.ArrayList

/**
 * Calls ColorList again with the captured arguments in constructor order.
 */
class ColorListLambda(
    private val colors: ArrayList<ColorPalette>,
    private val colorState: ColorState,
    private val showNoColor: Boolean,
    private val showColorPicker: Boolean,
    private val selectedOnly: Boolean,
    private val contentPadding: PaddingValues,
    private val onColorPicker: () -> Unit,
    private val onClick: (ColorPalette) -> Unit,
    private val listState: LazyListState,
    private val changedFlags: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // Wraps the ColorList call in a no-argument @Composable lambda, then calls that lambda
        // directly with the Composer and a changed-flags Int of 0, the two extra arguments a
        // @Composable lambda takes when it is called this way.
        val list: @Composable () -> Unit = {
            ColorList(
                colors, colorState, showNoColor, showColorPicker, selectedOnly, contentPadding,
                onColorPicker, onClick, listState
            )
        }
        (list as (Composer, Int) -> Unit).invoke(p1 as Composer, 0)
    }
}
