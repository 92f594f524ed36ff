package bitmap

import android.graphics.Bitmap

/** Where decoders get bitmaps from and put them back. */
interface BitmapPool {
    fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap

    /** A bitmap whose pixels may hold old content. */
    fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun put(bitmap: Bitmap)

    fun clearMemory()

    fun trimMemory(level: Int)
}
