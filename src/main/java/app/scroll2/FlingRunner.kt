package app.scroll2

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.gestures.Orientation

/**
 * The fling of a DraggableScrollState, run in its nested scroll scope: the state's fling behavior
 * flings the [velocity] (packed) along the state's axis, each step scrolling through the nested
 * chain with the overscroll effect as a side effect; the velocity left over is written into
 * [result] (packed, along the axis). [completion] is the continuation R8's lambda class was built
 * with (null when it is created, as here).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun FlingRunner(
    state: DraggableScrollState,
    result: Ref.LongRef,
    velocity: Long,
    completion: Any?,
): Function2<Any?, Any?, Unit> {
    val block: suspend (NestedScope) -> Unit = { scope ->
        // NestedScrollSource.SideEffect's raw value (an Int value class hashes to its value).
        val sideEffect = NestedScrollSource.SideEffect.hashCode()
        val reverseScope = object : ScrollScope {
            override fun scrollBy(pixels: Float): Float {
                val consumed = scope.scrollByWithOverscroll(state.reverseOffset(state.toOffset(pixels)), sideEffect)
                return state.applyReverse(state.toAxisDelta(consumed))
            }
        }
        val left = with(state.dragLogic) {
            reverseScope.performFling(state.applyReverse(state.toAxisDelta(velocity)))
        }
        // Only the axis component of the velocity is replaced by what is left.
        result.element = geometry.OffsetMath.copy(
            velocity,
            state.applyReverse(left),
            if (state.orientation == Orientation.Horizontal) 2 else 1,
        )
    }
    return block as Function2<Any?, Any?, Unit>
}
