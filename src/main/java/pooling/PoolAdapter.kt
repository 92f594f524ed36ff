package pooling

import android.graphics.Bitmap
import bitmaps.BitmapStore

/** Hands out pooled items of a size, takes them back, and hears of released bitmaps. */
interface PoolAdapter {
    fun get(size: Int): Any

    fun recycle(item: Any?)

    fun onBitmapReleased(pool: BitmapStore, bitmap: Bitmap)

    fun clear()

    fun shutdown()
}
