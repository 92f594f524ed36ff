package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Holder of the default shapes of Compose graphics. */
object DefaultShapes {
    /** RectangleShape */
    @JvmField
    val rectangle: Shape = RectangleShape
}
