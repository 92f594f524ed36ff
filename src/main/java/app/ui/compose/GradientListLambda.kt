package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.bumptech.glide.DrawPolyline

class GradientListLambda(
    val colors: List<*>,
    val startX: Float,
    val startY: Float,
    val endX: Float,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 makes DrawPolyline recompose rather than skip on restart.
        val updated = updateChangedFlags(this.flags or 1)
        DrawPolyline(colors, startX, startY, endX, composer, updated)
    }
}
