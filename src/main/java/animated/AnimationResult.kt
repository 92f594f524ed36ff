package animated

/** A decoded animated image with what was decoded along with it. */
class AnimationResult(val image: AnimatedImage)
