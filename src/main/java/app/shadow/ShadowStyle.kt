package app.shadow

/**
 * A text shadow: blur [radius], offset ([offsetX], [offsetY]) and ARGB [color]. A transparent colour
 * means no shadow.
 */
data class ShadowStyle(
    @JvmField val radius: Float,
    @JvmField val offsetX: Float,
    @JvmField val offsetY: Float,
    @JvmField val color: Int,
)
