package v

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

/** Enter and exit transitions of AnimatedVisibility, kept by R8 as statics of one class. */
object B_2 {

    /** The default spring of size animations. */
    @JvmField
    val a: FiniteAnimationSpec<IntSize> = spring(
        stiffness = Spring.StiffnessMediumLow,
        visibilityThreshold = IntSize.VisibilityThreshold
    )

    /** Expands the content from [initialSize] at [expandFrom] (expandIn). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(initialSize: (Any?) -> Any?, expandFrom: Alignment, animationSpec: FiniteAnimationSpec<IntSize>, clip: Boolean): EnterTransition =
        expandIn(animationSpec, expandFrom, clip) { initialSize(it) as IntSize }

    /** Shrinks the content to [targetSize] towards [shrinkTowards] (shrinkOut). */
    @JvmStatic
    fun d(targetSize: (Any?) -> Any?, shrinkTowards: Alignment, animationSpec: FiniteAnimationSpec<IntSize>, clip: Boolean): ExitTransition =
        shrinkOut(animationSpec, shrinkTowards, clip) { targetSize(it) as IntSize }

    /** Slides the content in vertically from [initialOffsetY] of its height (slideInVertically). */
    @JvmStatic
    fun e(initialOffsetY: (Any?) -> Any?): EnterTransition = slideInVertically { initialOffsetY(it) as Int }

    /** Slides the content out vertically to [targetOffsetY] of its height (slideOutVertically). */
    @JvmStatic
    fun f(targetOffsetY: (Any?) -> Any?): ExitTransition = slideOutVertically { targetOffsetY(it) as Int }
}
