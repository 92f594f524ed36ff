package animated

/** A decoded animated image (GIF/WebP): its size and frames. */
interface AnimatedImage {
    fun width(): Int
    fun height(): Int
    fun frameCount(): Int

    /** The display time of each frame, ms. */
    fun frameDurations(): IntArray

    /** What is known of frame [index] without decoding it (offset, size, blend and dispose modes). */
    fun frameInfo(index: Int): Any?

    fun frame(index: Int): AnimatedFrame

    /** True when frames can be rendered straight at a scaled size. */
    fun supportsScaledRendering(): Boolean
}
