package graphics

import androidx.compose.ui.graphics.Color

/** Color operations on raw (packed) colors. */
object ColorOps {
    /** color.copy(alpha = alpha). */
    @JvmStatic
    fun copyAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
