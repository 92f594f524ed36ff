package animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** Factories of animation states. */
object AnimationStates {
    /**
     * An animation state at [value] moving with [velocity]; [defaultMask] marks the parameters
     * that keep their defaults (the frame times and the running flag).
     */
    @JvmStatic
    fun create(value: Float, velocity: Float, defaultMask: Int): AnimationState<Float, AnimationVector1D> =
        AnimationState(initialValue = value, initialVelocity = velocity)
}
