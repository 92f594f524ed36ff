package app.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope

/**
 * The offset block of ComposedModifierFactory (kind 1): on the layout's Density it yields the
 * offset that the position state holds (onGloballyPositioned keeps that state current); the scope
 * and the animation-job state are kept for the animation that moves that offset.
 */
class ScopedStateLambda(
    @JvmField val scope: CoroutineScope,
    @JvmField val job: MutableState<Any?>,
    @JvmField val offset: MutableState<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> offset.value as? IntOffset ?: IntOffset.Zero
        else -> throw IllegalStateException("ScopedStateLambda kind $kind")
    }
}
