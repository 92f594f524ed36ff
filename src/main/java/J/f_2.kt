package J

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** R8 holder of RoundedCornerShape.kt. */
object f_2 {
    /** RoundedCornerShape(size) for a raw Dp value. */
    @JvmStatic
    fun a(size: Number): RoundedCornerShape = RoundedCornerShape(size.toFloat().dp)

    /** RoundedCornerShape(size). */
    @JvmStatic
    fun a(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
}
