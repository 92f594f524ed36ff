package app.bridge

import kotlin.coroutines.Continuation

/** Runs a decay (fling) animation in a scroll scope; see [Animations.animateDecay]. */
interface DecayAnimator {
    fun animate(
        scope: androidx.compose.foundation.gestures.ScrollScope,
        target: Float,
        velocity: Float,
        listener: ProgressListener,
        completion: Continuation<Any?>,
    ): Any?
}
