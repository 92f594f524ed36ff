package util

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape

/** Static helpers of Compose geometry and modifiers used by the lowered composables. */
object CursorUtil {
    /** `Offset(x, y)`. */
    @JvmStatic
    fun offset(x: Float, y: Float): Offset = Offset(x, y)

    /** `modifier.clip(shape)`. */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
