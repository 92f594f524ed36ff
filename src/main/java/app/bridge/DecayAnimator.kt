package app.bridge

import scroll.ScrollScope

/** Runs a decay (fling) animation in a scroll scope; see [Animations.animateDecay]. */
interface DecayAnimator {
    fun animate(
        scope: ScrollScope,
        target: Float,
        velocity: Float,
        listener: ProgressListener,
        completion: Completion,
    ): Any?
}
