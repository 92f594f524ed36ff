package app.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.compose.ui.unit.IntOffset

/**
 * Launched body that springs the animatable toward the offset held in offsetState (see
 * animateHeightEffect). The continuation argument of the lowered form is not used.
 */
class AnimateHeightEffect(
    private val animatable: Animatable<*, *>,
    private val offsetState: MutableState<IntOffset>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        animateHeightEffect(animatable as Animatable<IntOffset, *>, offsetState)
    }
}
