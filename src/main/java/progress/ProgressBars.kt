package progress

import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Holder of material's progress indicators in lowered form. */
object ProgressBars {
    /**
     * The indeterminate LinearProgressIndicator(modifier, color, backgroundColor): bit 1 of
     * [defaults] gives the default color, bit 2 the default track color (raw packed colors).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun linearProgress(modifier: Modifier, color: Long, backgroundAlpha: Float, strokeWidth: Float, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = {
            val barColor = if (defaults and 2 != 0) MaterialTheme.colors.primary else Color(color.toULong())
            LinearProgressIndicator(modifier = modifier, color = barColor, backgroundColor = barColor.copy(alpha = 0.24f))
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
