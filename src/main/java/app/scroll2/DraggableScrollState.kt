/*
 * Carries the parts of a drag-driven scroll: the scrollable state, overscroll effect, fling
 * behavior, axis, direction flag and nested-scroll dispatcher. Offsets travel as packed Long
 * values. toAxisDelta and toOffset convert them to and from one Float along the orientation, and
 * reverseOffset or applyReverse flip the sign when reverseDirection is set. flingSuspend hands a
 * FlingRunner to mutateWithPriority, which wraps it in a ScopedBlock for scrollLogic.scroll.
 * performFling passes a delta through the nested scroll chain: parent pre-scroll, then axis
 * consumption through the given scope, then parent post-scroll.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.scroll2

import nested.node
import callbacks.ScrollCallback
import androidx.compose.foundation.MutatePriority
import geometry.OffsetMath
import androidx.compose.ui.unit.Velocity
import nodes.NodeTree
import nested.postScroll
import nested.preScroll
import refs.value
import shared.Factories
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import kotlin.jvm.internal.Ref

internal class DraggableScrollState(
    @JvmField
    var scrollLogic: ScrollableState,
    @JvmField
    var scrollConfig: OverscrollEffect,
    @JvmField
    var dragLogic: FlingBehavior,
    @JvmField
    var orientation: Orientation,
    @JvmField
    var reverseDirection: Boolean,
    @JvmField
    var pointerNode: NestedScrollDispatcher
) {
    @JvmField
    var activeCount: Int = 1
    @JvmField
    var snapFlingBehavior: ScrollScope = NoOpScrollScope

    @JvmField
    val dragScope = NestedScope(this)

    @JvmField
    val scrollScope = ScrollCallback(this, 29)

    /**
     * For example, 12f becomes -12f when reverseDirection is true and stays 12f otherwise.
     */
    fun applyReverse(value: Float): Float {
        return if (reverseDirection) value * -1 else value
    }

    fun reverseOffset(offset: Long): Long {
        if (!reverseDirection) {
            return offset
        }
        // Negates both packed components, not just the one on the axis.
        return OffsetMath.times(-1.0f, offset)
    }

    /**
     * Keeps only the component on the scroll axis; the other is dropped.
     */
    fun toAxisDelta(offset: Long): Float {
        if (orientation == Orientation.Horizontal) {
            return OffsetMath.x(offset)
        } else {
            return OffsetMath.y(offset)
        }
    }

    fun toOffset(delta: Float): Long {
        // A zero delta returns 0L directly; otherwise the delta fills the axis component, so a
        // horizontal 5f packs as (5, 0).
        if (delta == 0.0f) {
            return 0L
        } else if (orientation == Orientation.Horizontal) {
            return Factories.packOffset(delta, 0.0f)
        } else {
            return Factories.packOffset(0.0f, delta)
        }
    }

    suspend fun flingSuspend(velocity: Long): Velocity {
        // The runner updates the holder with what is left of the velocity.
        val result = Ref.LongRef()
        // Seeded with the full velocity, so the input comes back unchanged unless the runner
        // overwrites it.
        result.value = velocity
        mutateWithPriority(
            MutatePriority.Default,
            FlingRunner(this, result, velocity, null)
        )
        return Velocity(result.value)
    }

    suspend fun mutateWithPriority(priority: MutatePriority, block: Function2<Any?, Any?, Unit>) {
        scrollLogic.scroll(priority, ScopedBlock(this, block, null))
    }

    companion object {

        // Offers the delta to the parent first, scrolls with what remains along the axis,
        // then offers the rest to the parent again; returns the total consumed.
        @JvmStatic
        fun performFling(scroll: DraggableScrollState, behavior: ScrollScope, velocity: Long, pointerId: Int): Long {
            val firstNode = scroll.pointerNode.node
            // With no node, or a detached one, nothing is offered upstream and preConsumed is 0.
            val preConnection = if (firstNode != null && firstNode.isAttached) NodeTree.findConnection(firstNode) as NestedScrollNode? else null
            val preConsumed = preConnection?.preScroll(pointerId, velocity) ?: 0L
            val available = OffsetMath.minus(velocity, preConsumed)
            val axisOffset = OffsetMath.copy(available, 0.0f, if (scroll.orientation == Orientation.Horizontal) 1 else 2)
            // Reverse is applied before projecting onto the axis and again on the result. With
            // reverseDirection set, a horizontal axisOffset with x 10 reaches consume as -10, and
            // a return of -4 becomes the offset (4, 0).
            val consumed = scroll.reverseOffset(scroll.toOffset(behavior.consume(scroll.toAxisDelta(scroll.reverseOffset(axisOffset)))))
            val left = OffsetMath.minus(available, consumed)
            // The node is read again, so post-scroll uses whatever is attached after the scope has
            // consumed.
            val secondNode = scroll.pointerNode.node
            val postConnection = if (secondNode != null && secondNode.isAttached) NodeTree.findConnection(secondNode) as NestedScrollNode? else null
            val postConsumed = postConnection?.postScroll(consumed, left, pointerId) ?: 0L
            return OffsetMath.plus(OffsetMath.plus(preConsumed, consumed), postConsumed)
        }
    }
}
