/*
 * Computes the space a card's shadow takes on each axis. Vertical uses 1.5 times the shadow size
 * and horizontal the plain size; with corner padding, both add part of the corner radius.
 */
package cardview

/** The padding a card's shadow takes, as AndroidX CardView computes it. */
object ShadowPadding {
    private const val SHADOW_MULTIPLIER = 1.5f
    /**
     * (1 - COS_45) is about 0.29, the share of the radius added for corners.
     */
    private val COS_45 = Math.cos(Math.toRadians(45.0))

    @JvmStatic
    fun vertical(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) {
            (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius).toFloat()
        } else {
            maxShadowSize * SHADOW_MULTIPLIER
        }

    @JvmStatic
    fun horizontal(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) {
            (maxShadowSize + (1 - COS_45) * cornerRadius).toFloat()
        } else {
            maxShadowSize
        }
}
