package animation

/** A decay (fling) animation spec of Float values. */
typealias DecaySpec = androidx.compose.animation.core.DecayAnimationSpec<Float>
