package material

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** The ripple's radius rule (material-ripple's getRippleEndRadius, internal there). */
object VolumeCalculator {
    /**
     * Half the diagonal of [size], so that the circle covers the bounds; a bounded ripple adds
     * 10 dp.
     */
    @JvmStatic
    fun radius(density: Density, bounded: Boolean, size: Size): Float {
        val radiusCoveringBounds = Offset(size.width, size.height).getDistance() / 2f
        return if (bounded) radiusCoveringBounds + with(density) { 10.dp.toPx() } else radiusCoveringBounds
    }
}
