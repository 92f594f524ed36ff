package w

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

/** R8 holder of animation-core's AnimationSpec.kt. */
object d_2 {
    /**
     * spring(dampingRatio, stiffness, visibilityThreshold) (R8 kept stiffness and
     * visibilityThreshold; dampingRatio always takes its default): bit 0 of [mask] dampingRatio,
     * bit 1 stiffness, bit 2 visibilityThreshold take the library default.
     */
    @JvmStatic
    fun <T> q(stiffness: Float, visibilityThreshold: T?, mask: Int): SpringSpec<T> =
        spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
            visibilityThreshold = if (mask and 4 != 0) null else visibilityThreshold,
        )
}
