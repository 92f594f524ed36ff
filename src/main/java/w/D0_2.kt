package w

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/** R8 holder of animation-core's VectorConverters.kt. */
object D0_2 {
    /** Dp.VectorConverter. */
    @JvmField
    val c: TwoWayConverter<Dp, AnimationVector1D> = Dp.VectorConverter

    /** IntOffset.VectorConverter. */
    @JvmField
    val g: TwoWayConverter<IntOffset, AnimationVector2D> = IntOffset.VectorConverter
}
