package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector

/** A float animatable (compose's Animatable<Float, AnimationVector1D>) under its invented name. */
typealias FloatState = Animatable<Float, androidx.compose.animation.core.AnimationVector1D>

/** value, under its Java getter name. */
fun <T, V : AnimationVector> Animatable<T, V>.getValue(): T = value
