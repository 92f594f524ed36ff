package stage

/** The size of a text canvas around its text: [width] horizontal and [height] vertical padding. */
data class CanvasBounds(val width: Float, val height: Float)
