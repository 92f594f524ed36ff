package K0

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.MotionDurationScale

/**
 * R8 name of compose-ui's MotionDurationScaleImpl (private to WindowRecomposer.android.kt, so it
 * cannot be named here): the window recomposer's animation duration scale, whose factor follows
 * the system animator scale (EventCollector kind 1 sets it). [g] is the factor's state.
 */
class B0_2 : MotionDurationScale {
    @JvmField
    val g: MutableFloatState = mutableFloatStateOf(1f)

    override val scaleFactor: Float
        get() = g.floatValue
}

/** MutableFloatState.floatValue = value, under R8's name. */
fun MutableFloatState.j(value: Float) {
    floatValue = value
}
