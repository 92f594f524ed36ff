package app.scroll2

import androidx.compose.foundation.gestures.ScrollScope

/**
 * The block a DraggableScrollState runs inside its target's scroll: it records the target's scroll
 * scope as the state's latest one, then runs [block] (a suspend block over the state's NestedScope)
 * in the state's nested scroll scope. [completion] is the continuation R8's lambda class was built
 * with (null when it is created, as here).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun ScopedBlock(
    state: DraggableScrollState,
    block: Function2<Any?, Any?, Unit>,
    completion: Any?,
): suspend ScrollScope.() -> Unit = {
    state.snapFlingBehavior = this
    (block as suspend (NestedScope) -> Unit).invoke(state.dragScope)
}
