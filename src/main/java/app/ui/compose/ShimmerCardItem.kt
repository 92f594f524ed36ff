/*
 * Composes one shimmer grid cell by passing the shared colors, the current values of both animated
 * states and cardSpacing on to c_2.i with flags 0. Both State values are read during composition,
 * so the cell recomposes as the animations advance.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
class ShimmerCardItem(
    private val colors: List<Color>,
    private val xCardShimmer: State<Float>,
    private val yCardShimmer: State<Float>,
    private val cardSpacing: Float,
) :
    (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Skips only when changed masked with 0x281 equals 128 and the composer is skipping. A
        // call with changed 0 masks to 0 and always composes.
        if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            com.bumptech.glide.c_2.i(
                colors,
                (xCardShimmer.value as Number).toFloat(),
                (yCardShimmer.value as Number).toFloat(),
                cardSpacing,
                composer,
                0
            )
        }
    }
}
