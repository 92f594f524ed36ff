package decode

import android.graphics.Paint

/** The paint bitmaps are redrawn with (bitmap filtering on). */
object PaintHolder {
    @JvmField
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
}
