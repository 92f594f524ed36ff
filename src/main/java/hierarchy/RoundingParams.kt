package hierarchy

/** How a drawee's image is rounded: as a circle or with corner radii, with border and padding. */
class RoundingParams {
    @JvmField
    var roundingMethod: RoundingMethod = RoundingMethod.BITMAP_ONLY

    @JvmField
    var roundAsCircle: Boolean = false

    /** Eight radii (x, y for each corner, clockwise from top left), or null for square corners. */
    @JvmField
    var cornersRadii: FloatArray? = null

    @JvmField
    var overlayColor: Int = 0

    @JvmField
    var borderWidth: Float = 0.0f

    @JvmField
    var borderColor: Int = 0

    @JvmField
    var padding: Float = 0.0f
}
