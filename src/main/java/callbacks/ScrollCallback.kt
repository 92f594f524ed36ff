package callbacks

import androidx.compose.ui.geometry.Offset
import app.scroll2.DraggableScrollState
import r0.a
import r0.invoke

/**
 * A scroll callback of a DraggableScrollState that R8 merged with others under one kind switch;
 * kind 29 (the one built) is the scroll handed to the overscroll effect: it scrolls [state] by the
 * delta in its latest scroll scope with its latest scroll source and returns what was consumed.
 */
internal class ScrollCallback(private val state: DraggableScrollState, private val kind: Int) : (Offset) -> Offset {
    override fun invoke(delta: Offset): Offset =
        Offset(DraggableScrollState.performFling(state, state.snapFlingBehavior, delta.a, state.activeCount))
}
