package numbers

object FloatMath {
    /** value, or minimum when value is below it. */
    @JvmStatic
    fun atLeast(value: Float, minimum: Float): Float = value.coerceAtLeast(minimum)

    /** value, or maximum when value is above it. */
    @JvmStatic
    fun atMost(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)
}
