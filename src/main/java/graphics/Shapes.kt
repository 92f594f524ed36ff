package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Shape constants under an invented holder. */
object Shapes {
    @JvmField
    val Rectangle: Shape = RectangleShape
}
