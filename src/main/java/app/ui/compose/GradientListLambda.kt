/*
 * Forwards the stored colour list and the three coordinates to c_2.i together with the current
 * composer. The changed mask passed along is the stored flags with bit 0 set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import com.bumptech.glide.c_2

class GradientListLambda(
    val colors: List<*>,
    val startX: Float,
    val startY: Float,
    val endX: Float,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 makes the gradient card recompose rather than skip on restart.
        val updated = updateChangedFlags(this.flags or 1)
        c_2.i(colors as List<Color>, startX, startY, endX, composer, updated)
    }
}
