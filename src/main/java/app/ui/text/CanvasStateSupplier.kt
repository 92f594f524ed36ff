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
            // The order is offsetX, offsetXTemp, offsetX, offsetXTemp.
            PaddingValues(
                (sliderStates.offsetX.value as Number).toFloat(),
                (sliderStates.offsetXTemp.value as Number).toFloat(),
                (sliderStates.offsetX.value as Number).toFloat(),
                (sliderStates.offsetXTemp.value as Number).toFloat()
            )
        } else {
            // Any type but 0 uses offsetYTemp first, then offsetY.
            r0.c_2(f6.a_2.e(
                (sliderStates.offsetYTemp.value as Number).toFloat(),
                (sliderStates.offsetY.value as Number).toFloat()
            ))
        }
    }
}
