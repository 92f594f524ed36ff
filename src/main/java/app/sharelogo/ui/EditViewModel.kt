package app.sharelogo.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.logo.CropShape
import app.media.CallbackAction
import state.FloatState

/**
 * The logo editor's state: the crop shape, the opacity (0 to 100) and the progress of the logo's
 * rendering.
 */
class EditViewModel : ViewModel() {
    val shapeState: MutableState<CropShape> = mutableStateOf(CropShape.DEF_RATIO)

    /** The crop shape, as the edit screens read it. */
    val shape: MutableState<CropShape>
        get() = shapeState

    val opacityState = mutableStateOf<Float?>(100f)

    val opacity: State<Float?>
        get() = opacityState

    /** The scale factor of the logo; null keeps the logo's own size. */
    val factor: MutableState<Float?> = mutableStateOf(null)

    /** The progress of the logo's rendering, 0 to 1. */
    val progress: FloatState = FloatState(0f)

    fun selectShape(shape: CropShape) {
        CallbackAction(this, 22, shape).invoke()
    }

    fun setOpacity(value: Float) {
        opacityState.value = value
    }
}
