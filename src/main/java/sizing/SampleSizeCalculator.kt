package sizing

import coil.size.Dimension
import coil.size.Scale

/** Target sizes in pixels, as Coil's decoders compute them. */
object SampleSizeCalculator {
    /** A pixel dimension as is; an undefined one fills (smallest) or fits (largest). */
    @JvmStatic
    fun toPx(dimension: Dimension, scale: Scale): Int = when (dimension) {
        is Dimension.Pixels -> dimension.px
        else -> when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
