package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shapes of the app's small controls. */
object Shapes {
    /** The rounded square of a color swatch. */
    @JvmField
    val RoundedShape: Shape = RoundedCornerShape(4.dp)
}
