package animation

import androidx.compose.animation.core.Animatable

/** Factory of float animatables. */
object Floats {
    /** Animatable(initialValue) */
    @JvmStatic
    fun animatable(initialValue: Float): FloatState = Animatable(initialValue)
}
