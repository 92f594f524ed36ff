package app.ui.text

import app.stage.PaddingValues
import app.ui.compose.SliderStates
import r0.invoke

class CanvasStateSupplier(
    val sliderStates: SliderStates,
    val type: Int
) : Function0<Any> {
    /**
     * Values are read through Number, so Int and Float states both work.
     */
    override fun invoke(): Any {
        return if (type == 0) {
            // The horizontal padding (endValue) goes left and right, the vertical one (midValue)
            // top and bottom.
            PaddingValues(
                (sliderStates.endValue.value as Number).toFloat(),
                (sliderStates.midValue.value as Number).toFloat(),
                (sliderStates.endValue.value as Number).toFloat(),
                (sliderStates.midValue.value as Number).toFloat()
            )
        } else {
            // Any type but 0 gives the background offset: offsetX, then offsetY.
            androidx.compose.ui.geometry.Offset(f6.a_2.e(
                (sliderStates.offsetX.value as Number).toFloat(),
                (sliderStates.offsetY.value as Number).toFloat()
            ))
        }
    }
}
