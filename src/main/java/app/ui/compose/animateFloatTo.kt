package app.ui.compose

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * transition.animateFloat(initialValue = 0f, targetValue, animationSpec, label), lowered: the value
 * runs from 0 to [targetValue] over and over. Bit 3 of [packedValue] gives the default label.
 */
@Suppress("UNCHECKED_CAST")
fun animateFloatTo(
    transition: InfiniteTransition,
    targetValue: Float,
    animationSpec: InfiniteRepeatableSpec<Float>,
    label: String?,
    composer: Composer,
    changed: Int,
    packedValue: Int,
): State<Float> {
    val usedLabel = if (packedValue and 8 != 0 || label == null) "FloatAnimation" else label
    val body: @Composable () -> State<Float> = {
        transition.animateFloat(0f, targetValue, animationSpec, usedLabel)
    }
    return (body as (Composer, Int) -> State<Float>).invoke(composer, 0)
}
