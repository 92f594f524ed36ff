package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Invented holder of graphics top-level helpers (Color.kt, RectangleShape.kt), colors raw. */
object ColorScheme {
    /** RectangleShape. */
    @JvmField
    val Default: Shape = RectangleShape

    /** RectangleShape. */
    @JvmField
    val RECTANGLE: Shape = RectangleShape

    /** Color(argb: Int), raw. */
    @JvmStatic
    fun fromInt(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb: Long), raw. */
    @JvmStatic
    fun fromLong(argb: Long): Long = Color(argb).value.toLong()
}
