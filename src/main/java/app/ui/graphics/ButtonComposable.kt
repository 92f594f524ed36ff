package app.ui.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

object ButtonComposable {
    /**
     * The rectangle of [size] at the packed [offset] (x in the high 32 bits, y in the low 32, as
     * Offset packs its floats): Rect(offset, size).
     */
    @JvmStatic
    fun boundsOf(offset: Long, size: Size): Rect {
        val x = Float.fromBits((offset ushr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return Rect(Offset(x, y), size)
    }
}
