@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.scroll2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import r0.a
import r0.invoke

/**
 * The nested scroll scope of a DraggableScrollState: scrolls through the nested scroll chain in the
 * state's latest scroll scope. Offsets are packed, sources raw NestedScrollSource values.
 */
internal class NestedScope(private val state: DraggableScrollState) {

    /** Pre-scroll of the parents, own scroll, post-scroll of the parents; returns the consumed offset. */
    fun scrollBy(offset: Long, source: Int): Long =
        DraggableScrollState.performFling(state, state.snapFlingBehavior, offset, source)

    /** As scrollBy, but through the overscroll effect when the target can scroll at all. */
    fun scrollByWithOverscroll(offset: Long, source: Int): Long {
        state.activeCount = source
        val overscroll = state.scrollConfig
        val target = state.scrollLogic
        return if (target.canScrollForward || target.canScrollBackward) {
            overscroll.applyToScroll(Offset(offset), NestedScrollSource(source), state.scrollScope).a
        } else {
            scrollBy(offset, source)
        }
    }
}
