package app.bridge

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.coroutines.Continuation
/** Decay animations that scroll (the snapping fling of lazy layouts). */
object Animations {

    /** What a decay animation left: the offset still to go and the final animation state. */
    class AnimationResult(
        @JvmField val remainingOffset: Float,
        @JvmField val currentAnimationState: AnimationState<Float, AnimationVector1D>,
    )

    /**
     * Animates [state] with [spec] and scrolls [scope] by each frame's delta, stopping at
     * [targetOffset] or when the scroll is not consumed; [listener] is told each consumed delta.
     * Suspends through [completion]; returns (or resumes with) an [AnimationResult].
     */
    @JvmStatic
    fun animateDecay(
        scope: androidx.compose.foundation.gestures.ScrollScope,
        targetOffset: Float,
        state: AnimationState<Float, AnimationVector1D>,
        spec: DecayAnimationSpec<Float>,
        listener: ProgressListener,
        completion: Continuation<Any?>,
    ): Any? {
        val block: suspend () -> Any? = {
            var previousValue = 0f
            state.animateDecay(spec, sequentialAnimation = state.velocity != 0f) {
                val consume = { delta: Float ->
                    val consumed = scope.scrollBy(delta)
                    listener.onStep(consumed)
                    if (abs(delta - consumed) > 0.5f) cancelAnimation()
                }
                if (abs(value) >= abs(targetOffset)) {
                    val finalValue = when {
                        targetOffset == 0f -> 0f
                        targetOffset > 0f -> value.coerceAtMost(targetOffset)
                        else -> value.coerceAtLeast(targetOffset)
                    }
                    consume(finalValue - previousValue)
                    cancelAnimation()
                    previousValue = finalValue
                } else {
                    consume(value - previousValue)
                    previousValue = value
                }
            }
            AnimationResult(targetOffset - previousValue, state)
        }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}
