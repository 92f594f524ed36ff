package app.editor.bottom

import app.collage.CollageElement
import app.model.ColorPalette
import app.stage.ElementColorModel
import app.stagelabel.StagePathLabel
import app.ui.compose.ColorState
import resource.BitmapElement

/**
 * Told each newly selected element of the settings panel: the open settings tab closes, and the
 * colour (and clip) states start from the element's own: a label's fill colour, a bitmap's filter
 * colour and clip, any other element's (a collage's) border colour.
 */
class LazyContentLambda(
    private val tabState: runtime.MutableState<Any?>,
    private val labelColorState: ColorState,
    private val clipConfigState: runtime.MutableState<Any?>,
    private val basicColorState: ColorState,
    private val stickerFillColorState: ColorState,
    private val completion: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(element: Any?) {
        tabState.value = EditorTab.NONE
        when (element) {
            is StagePathLabel -> load(labelColorState, element.fillStyle)
            is BitmapElement -> {
                load(basicColorState, element.filter)
                clipConfigState.value = element.clip
            }
            is CollageElement -> load(stickerFillColorState, element.borderStyle)
            else -> Unit
        }
    }

    private fun load(state: ColorState, model: ElementColorModel) {
        state.setColor(ColorPalette(model.color, model.toColor))
        state.setAlpha(model.opacity)
    }
}
