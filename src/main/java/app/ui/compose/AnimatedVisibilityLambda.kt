package app.ui.compose

import Q.S2_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** Body of an AnimatedVisibility block; [id] goes both to the inner slot and to the outer call. */
class AnimatedVisibilityLambda(val id: Int, val color: Long, val content: ComposableLambda) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: Composer,
        p3: Int
    ) {
        // The slot is rebuilt under a fixed key on every call. The same id reaches both the slot
        // and the outer call.
        val label = composableLambda(p2, -1090214071, true, NavButtonContent(id, 1))
        S2_2.a(id, null, color, 0L, label, null, content, p2, 24576)
    }
}
