package w

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.State

/** R8 name of androidx.compose.animation.core.Animatable. */
typealias c_2<T, V> = Animatable<T, V>

/**
 * Animatable(initialValue, typeConverter, visibilityThreshold, label) in R8's `$default` form:
 * bit 2 of [mask] visibilityThreshold (null), bit 3 label ("Animatable") take the defaults.
 */
fun c_2(initialValue: Any?, typeConverter: TwoWayConverter<*, *>, visibilityThreshold: Any?, mask: Int): Animatable<Any?, AnimationVector> {
    @Suppress("UNCHECKED_CAST")
    val converter = typeConverter as TwoWayConverter<Any?, AnimationVector>
    return Animatable(initialValue, converter, if (mask and 4 != 0) null else visibilityThreshold)
}

/** The animatable's value as State (R8 field e: the internal animation state). */
val <T, V : AnimationVector> Animatable<T, V>.e: State<T>
    get() = asState()

/** value. */
fun <T, V : AnimationVector> Animatable<T, V>.d(): T = value
