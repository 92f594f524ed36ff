package app.ui.compose

import java.util.ArrayList

/**
 * Calls ColorList again with the captured arguments in constructor order. changedFlags gets bit 1
 * set and is passed through updateChangedFlags before each call.
 */
class ColorListLambda(
    private val colors: ArrayList<ColorPalette>,
    private val colorState: ColorState,
    private val showNoColor: Boolean,
    private val showColorPicker: Boolean,
    private val selectedOnly: Boolean,
    private val contentPadding: PaddingValues,
    private val onColorPicker: NoArgAction,
    private val onClick: OneArgFunction,
    private val listState: LazyRowState,
    private val changedFlags: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        ColorList(
            colors, colorState, showNoColor, showColorPicker, selectedOnly, contentPadding,
            onColorPicker, onClick, listState, p1 as Composer, updateChangedFlags(changedFlags or 1)
        )
    }
}
