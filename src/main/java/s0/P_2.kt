package s0

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb

/** R8 holder of graphics top-level functions (Color.kt, RectangleShape.kt, AndroidImageBitmap). */
object P_2 {
    /** RectangleShape. */
    @JvmField
    val a: Shape = RectangleShape

    /** Color(argb: Int), raw. */
    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb: Long), raw. */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    /** ImageBitmap.asAndroidBitmap(). */
    @JvmStatic
    fun m(bitmap: ImageBitmap): Bitmap = bitmap.asAndroidBitmap()

    /** Color.toArgb() of a raw color. */
    @JvmStatic
    fun E(color: Long): Int = Color(color.toULong()).toArgb()
}
