@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.animateElevation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/**
 * The elevation effect of material's default button elevation: moves [animatable] to [target]
 * (a raw Dp), at once when disabled, else with material's elevation animation from the
 * interaction its current target stands for to [interaction].
 */
class f0_2(
    private val animatable: Animatable<*, *>,
    private val target: Float,
    private val enabled: Boolean,
    private val elevation: g0_2,
    private val interaction: Interaction?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val dpAnimatable = animatable as Animatable<Dp, *>
        val targetDp = Dp(target)
        if (dpAnimatable.targetValue != targetDp) {
            if (!enabled) {
                dpAnimatable.snapTo(targetDp)
            } else {
                val lastInteraction: Interaction? = when (dpAnimatable.targetValue) {
                    Dp(elevation.b) -> PressInteraction.Press(Offset.Zero)
                    Dp(elevation.d) -> HoverInteraction.Enter()
                    Dp(elevation.e) -> FocusInteraction.Focus()
                    else -> null
                }
                dpAnimatable.animateElevation(targetDp, lastInteraction, interaction)
            }
        }
    }
}
