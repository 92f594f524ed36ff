package util

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Static form of foundation's border modifier. */
object BorderModifiers {
    /** modifier.border(width.dp, color (raw), shape) */
    @JvmStatic
    fun border(modifier: Modifier, width: Int, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}
