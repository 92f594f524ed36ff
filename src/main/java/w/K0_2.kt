package w

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.ui.unit.IntSize

/** R8 holder of animation-core's visibility thresholds. */
object K0_2 {
    /** IntSize.VisibilityThreshold. */
    val a: IntSize = IntSize.VisibilityThreshold
}
